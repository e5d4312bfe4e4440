/*
 * Drives MainActivity under Robolectric against a local MemberServer and prints the visible views
 * after each step, and its launch, query and idle helpers are shared with MainActivityTest. start
 * hands the server's address over in the kesk.baseUrl property, then queries with the tc, ad and
 * soyad properties. The helpers advance the main looper by hand, so work posted from other threads
 * shows up only after they run.
 */
package com.example.kesk

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import memberserver.MemberServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** MainActivity's API_KEY: the member server makes tokens with the same secret. */
const val API_KEY = "YOUR_API_KEY"

/**
 * The start: plays the phone's part for MainActivity against the member-server stand-in and prints
 * each screen. `mvn -q test -Dtest=AppStart [-Dtc=… -Dad=… -Dsoyad=…]`
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val server = MemberServer(API_KEY)
        System.setProperty("kesk.baseUrl", server.url)
        try {
            val activity = launch()
            printScreen(activity, "Form")
            // Without -Dtc the run ends after the form, and a missing ad or soyad is typed as an
            // empty string.
            val tc = System.getProperty("tc") ?: return
            query(activity, tc, System.getProperty("ad").orEmpty(), System.getProperty("soyad").orEmpty())
            printScreen(activity, "After SORGULA")
            // With no result shown, as after a refusal or an error, the run ends here, and the
            // screen just printed already carries the toast.
            if (!activity.requireViewById<View>(R.id.resultContainer).isShown) return
            activity.requireViewById<Button>(R.id.btnNewSearch).performClick()
            idle()
            printScreen(activity, "After new search")
        } finally {
            // Stopping the server in finally frees the port even when a view lookup above throws.
            server.stop()
        }
    }
}

/** Starts MainActivity as the launcher does and lets the splash pass on the main looper's clock. */
fun launch(): MainActivity {
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    // Three seconds of looper time runs every task delayed up to then, which ends the splash.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    return activity
}

/** Runs the main looper for a while, so that layout passes and Glide's loads from other threads land. */
fun idle() = repeat(20) {
    Thread.sleep(10)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
}

/** Types the three fields, presses SORGULA and waits for the answer to reach the main looper. */
fun query(activity: MainActivity, tc: String, ad: String, soyad: String) {
    activity.requireViewById<EditText>(R.id.etTc).setText(tc)
    activity.requireViewById<EditText>(R.id.etAd).setText(ad)
    activity.requireViewById<EditText>(R.id.etSoyad).setText(soyad)
    val button = activity.requireViewById<Button>(R.id.btnSorgula)
    button.performClick()
    val deadline = System.currentTimeMillis() + 10_000
    // A re-enabled button is taken as the sign that the answer arrived. If the button is still
    // enabled right after the click, the loop never runs, and the loop gives up after 10 s of wall
    // time.
    while (!button.isEnabled && System.currentTimeMillis() < deadline) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
    idle()
}

/**
 * The latest toast is never cleared, so a toast from an earlier step prints again under each later
 * title.
 */
fun printScreen(activity: MainActivity, title: String) {
    println("=== $title")
    printView(activity.requireViewById(android.R.id.content), "")
    ShadowToast.getTextOfLatestToast()?.let { println("toast: $it") }
}

/**
 * Hidden or fully transparent views are skipped together with their subtrees. RecyclerView must be
 * matched before ViewGroup, because a RecyclerView is also a ViewGroup.
 */
private fun printView(view: View, indent: String) {
    if (view.visibility != View.VISIBLE || view.alpha == 0f) return
    val name = if (view.id == View.NO_ID) "" else view.resources.getResourceEntryName(view.id)
    when (view) {
        is RecyclerView -> {
            println("$indent$name:")
            for (i in 0 until view.childCount) {
                val row = view.getChildAt(i) as ViewGroup
                val texts = (0 until row.childCount).map { (row.getChildAt(it) as TextView).text }
                val kalan = row.requireViewById<TextView>(R.id.tvKalan).currentTextColor
                // Masking drops the alpha byte, so opaque red 0xFFFF0000 prints as #FF0000.
                println("$indent  ${texts.joinToString(" | ")} (kalan #%06X)".format(kalan and 0xFFFFFF))
            }
        }
        is TextView -> println("$indent$name: " + if (view.text.isEmpty()) "(${view.hint ?: ""})" else view.text)
        is ImageView -> if (view.drawable != null) println("$indent$name: [image]")
        is ViewGroup -> {
            if (name.isNotEmpty()) println("$indent[$name]")
            for (i in 0 until view.childCount) printView(view.getChildAt(i), if (name.isEmpty()) indent else "$indent  ")
        }
    }
}
