/*
 * Checks MainActivity's screens against a MemberServer whose members.json data a test may edit in
 * memory before querying. @Before points kesk.baseUrl at the server, and @After stops the server
 * and clears the property. Tests reuse launch, query and idle from AppStart.kt, then read views by
 * id, the latest toast and the server's request log to learn what the app fetched.
 */
package com.example.kesk

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import memberserver.MemberServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server, port and
     * unedited member data.
     */
    private val server = MemberServer(API_KEY)

    @Before
    fun pointAtServer() {
        System.setProperty("kesk.baseUrl", server.url)
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("kesk.baseUrl")
    }

    @Test
    fun launchShowsSplashThenFadesInForm() {
        // Unlike launch(), this does not idle the looper, so the splash still shows and the form
        // is still transparent.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val splash = activity.requireViewById<View>(R.id.splashContainer)
        val form = activity.requireViewById<View>(R.id.loginContainer)
        assertEquals(View.VISIBLE, splash.visibility)
        assertEquals(0f, form.alpha)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.GONE, splash.visibility)
        assertEquals(1f, form.alpha)
        // Glide fetches off the main thread, so requested waits for the logo to be asked for.
        assertTrue(requested("logo.png"))
    }

    @Test
    fun queryShowsCardDuesAndTotals() {
        // 400 days is one year and about 35 days, which is expected to read as "1 Yıl 1 Ay".
        setRegDate("12345678901", daysAgo(400))
        val activity = launch()
        // The server matches names after Turkish-locale uppercasing, so the lowercase "ayşe" still
        // finds the member.
        query(activity, "12345678901", "ayşe", "YILMAZ")

        assertEquals(View.GONE, activity.requireViewById<View>(R.id.loginContainer).visibility)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.resultContainer).visibility)
        assertEquals("AYŞE YILMAZ", activity.text(R.id.tvNameSurname))
        assertEquals("#007", activity.text(R.id.tvMemberNo))
        assertEquals(daysAgo(400), activity.text(R.id.tvRegDate))
        assertEquals("1 Yıl 1 Ay", activity.text(R.id.tvDuration))
        assertEquals("12345678901", activity.text(R.id.tvTcDisplay))
        assertEquals("Öğretmen", activity.text(R.id.tvJob))
        assertEquals("0532 111 22 33", activity.text(R.id.tvPhone))
        assertEquals("ayse.yilmaz@ornek.org", activity.text(R.id.tvEmail))
        assertEquals("Kızılay Mah. Çankaya / Ankara", activity.text(R.id.tvAddress))
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.tvStatBadge).visibility)
        assertEquals("YÖNETİM KURULU ÜYESİ", activity.text(R.id.tvStatBadge))

        val rows = activity.requireViewById<RecyclerView>(R.id.rvBorcListesi)
        assertEquals(3, rows.childCount)
        // kalan is borc minus odenen, as the server computes it: 1440 − 600 = 840. A zero
        // remainder is expected in green and a positive one in red.
        assertEquals(listOf("2024 - Aidat", "₺1.200,00", "₺1.200,00", "₺0,00"), rowTexts(rows.getChildAt(0)))
        assertEquals(listOf("2025 - Aidat", "₺1.440,00", "₺600,00", "₺840,00"), rowTexts(rows.getChildAt(1)))
        assertEquals(color(R.color.success_green), kalanColor(rows.getChildAt(0)))
        assertEquals(color(R.color.error_red), kalanColor(rows.getChildAt(1)))
        // The server's toplam_borc sums kalan over every row, so with 0 and 840 above, ₺1.090,50
        // leaves 250,50 for the unchecked third row.
        assertEquals("₺1.090,50", activity.text(R.id.tvTotalDebt))
        assertEquals("₺650,75", activity.text(R.id.tvTotalDonation))
        assertTrue(requested("uploads/uyeler/ayse.png"))
    }

    @Test
    fun emptyFieldsShowDashesAndDurationFollowsRegistrationDate() {
        setRegDate("98765432109", daysAgo(0))
        // Without foto_url the server sends that field as JSON null.
        member("98765432109").remove("foto_url")
        val activity = launch()
        query(activity, "98765432109", "İsmail", "Çelik")

        assertEquals("İSMAİL ÇELİK", activity.text(R.id.tvNameSurname))
        assertEquals("#128", activity.text(R.id.tvMemberNo))
        assertEquals("-", activity.text(R.id.tvJob))
        assertEquals("-", activity.text(R.id.tvEmail))
        assertEquals("-", activity.text(R.id.tvAddress))
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.tvStatBadge).visibility)
        assertEquals("Yeni Üye", activity.text(R.id.tvDuration))

        // This edits the same in-memory member, so the second query returns a registration date
        // that is not a day at all. Pressing new search first brings back the form.
        setRegDate("98765432109", "bilinmiyor")
        activity.requireViewById<Button>(R.id.btnNewSearch).performClick()
        query(activity, "98765432109", "İsmail", "Çelik")
        assertEquals("-", activity.text(R.id.tvDuration))
    }

    @Test
    fun newSearchBringsBackTheForm() {
        val activity = launch()
        query(activity, "12345678901", "Ayşe", "Yılmaz")
        activity.requireViewById<Button>(R.id.btnNewSearch).performClick()

        val form = activity.requireViewById<View>(R.id.loginContainer)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.resultContainer).visibility)
        assertEquals(View.VISIBLE, form.visibility)
        assertEquals(1f, form.alpha)
    }

    @Test
    fun emptyFieldOrUnknownMemberIsRefused() {
        val activity = launch()
        query(activity, "12345678901", "Ayşe", "")
        assertEquals("Lütfen tüm alanları doldurun", ShadowToast.getTextOfLatestToast())
        // The request log shows that the empty field was refused before any call to the server.
        assertFalse("androidapi.php" in server.requests)

        // Demir does not match the stored surname, so the server's error message is what gets
        // toasted.
        query(activity, "12345678901", "Ayşe", "Demir")
        assertEquals("Üye bulunamadı", ShadowToast.getTextOfLatestToast())
        assertFormWaits(activity)
    }

    @Test
    fun httpErrorAndNoServerAreReported() {
        // The path becomes yok/androidapi.php, which the server neither answers nor finds under
        // files, so it replies 404.
        System.setProperty("kesk.baseUrl", server.url + "yok/")
        var activity = launch()
        query(activity, "12345678901", "Ayşe", "Yılmaz")
        assertEquals("Sunucu Hatası: 404", ShadowToast.getTextOfLatestToast())
        assertFormWaits(activity)

        // Binding port 0 and closing at once yields a port that nothing listens on, so the
        // connection is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("kesk.baseUrl", "http://127.0.0.1:$closedPort/")
        activity = launch()
        query(activity, "12345678901", "Ayşe", "Yılmaz")
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Bağlantı Hatası: "))
        assertFormWaits(activity)
    }

    /**
     * After any failure the button must be enabled again with its SORGULA label, and the form must
     * still be on screen.
     */
    private fun assertFormWaits(activity: MainActivity) {
        val button = activity.requireViewById<Button>(R.id.btnSorgula)
        assertTrue(button.isEnabled)
        assertEquals("SORGULA", button.text.toString())
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.loginContainer).visibility)
    }

    /** Whether Glide asked the server for the file, waiting a while for its loader threads. */
    private fun requested(path: String): Boolean {
        // Runs up to 25 rounds of idle, about 5 s of real time, and returns as soon as the path
        // shows up.
        repeat(25) { if (path in server.requests) return true else idle() }
        return false
    }

    /**
     * addProperty replaces the existing value on the server's own JsonObject, so later answers
     * carry it.
     */
    private fun setRegDate(tc: String, date: String) = member(tc).addProperty("kayit_tarihi", date)

    /**
     * first throws NoSuchElementException when no member has that tc.
     */
    private fun member(tc: String) = server.members.map { it.asJsonObject }.first { it["tc"].asString == tc }

    /**
     * 86,400,000 ms is one day, and the format matches the dd.MM.yyyy text expected in tvRegDate.
     */
    private fun daysAgo(days: Long) =
        SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(System.currentTimeMillis() - days * 86_400_000))

    private fun MainActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    private fun rowTexts(row: View) =
        listOf(R.id.tvTur, R.id.tvBorc, R.id.tvOdenen, R.id.tvKalan).map { row.requireViewById<TextView>(it).text.toString() }

    private fun kalanColor(row: View) = row.requireViewById<TextView>(R.id.tvKalan).currentTextColor

    /**
     * Colors are resolved through the application context so that they compare as ints with
     * currentTextColor.
     */
    private fun color(id: Int) = ContextCompat.getColor(org.robolectric.RuntimeEnvironment.getApplication(), id)
}
