/*
 * Runs a member lookup screen. A timed splash fades into a form, and a filled-in form sends one
 * Retrofit request with the three entered values and a hash built from them. A successful reply
 * swaps the form for a result panel, which shows the member's details, a list adapter and
 * formatted totals. Every failure path re-enables the query button and shows a Toast. The binding
 * is set in onCreate before any other method touches a view.
 */
package com.example.kesk

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.example.kesk.databinding.ActivityMainBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    /**
     * Used only as the last piece of the hashed string in sorgula; it is never sent as a field of
     * its own.
     */
    private val API_KEY = "YOUR_API_KEY"
    // The member server's address; the setting kesk.baseUrl points it elsewhere.
    private val BASE_URL = System.getProperty("kesk.baseUrl", "https://members.example/")
    /**
     * BASE_URL must end with "/", because it is joined to relative paths here and in showResult,
     * and Retrofit's baseUrl rejects a URL without the trailing slash.
     */
    private val LOGO_URL = "${BASE_URL}logo.png"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Logoları yükle
        setupLogos()

        // Animasyon ve Splash geçişi
        startSplashAnimation()

        binding.btnSorgula.setOnClickListener {
            val tc = binding.etTc.text.toString().trim()
            val ad = binding.etAd.text.toString().trim()
            val soyad = binding.etSoyad.text.toString().trim()

            if (tc.isEmpty() || ad.isEmpty() || soyad.isEmpty()) {
                Toast.makeText(this, "Lütfen tüm alanları doldurun", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            sorgula(tc, ad, soyad)
        }

        binding.btnNewSearch.setOnClickListener {
            binding.resultContainer.visibility = View.GONE
            binding.loginContainer.visibility = View.VISIBLE
            // Resets alpha as well as visibility, so the form is fully opaque when it comes back
            // from the result panel.
            binding.loginContainer.alpha = 1f
        }
    }

    private fun setupLogos() {
        Glide.with(this).load(LOGO_URL).into(binding.ivLoginLogo)
        Glide.with(this).load(LOGO_URL).into(binding.cardBgLogo)
        Glide.with(this).load(LOGO_URL).into(binding.ivSplashLogo)
    }

    private fun startSplashAnimation() {
        // Waits 1500 ms, then fades the splash out over 800 ms while the form fades in over 1000
        // ms, so both animations start together.
        binding.splashContainer.postDelayed({
            binding.splashContainer.animate()
                .alpha(0f)
                .setDuration(800)
                .withEndAction {
                    // Setting GONE after the fade stops the invisible splash from keeping its
                    // layout space and catching touches.
                    binding.splashContainer.visibility = View.GONE
                }
                .start()
            
            binding.loginContainer.animate()
                .alpha(1f)
                .setDuration(1000)
                .start()
        }, 1500)
    }

    private fun sorgula(tc: String, ad: String, soyad: String) {
        // The fields are joined with no separator before hashing. For example, "1" + "ab" and "1a"
        // + "b" give the same string.
        val rawToken = "$tc$ad$soyad$API_KEY"
        val token = md5(rawToken)

        // A new Retrofit instance and service are built on every query. Nothing is cached between
        // calls.
        val retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val service = retrofit.create(ApiService::class.java)
        // The first parameter keeps its default value
        val call = service.getMemberInfo(token = token, tc = tc, ad = ad, soyad = soyad)

        // Disabling the button blocks a second request while one is running. Both onResponse and
        // onFailure restore it.
        binding.btnSorgula.isEnabled = false
        binding.btnSorgula.text = "Sorgulanıyor..."

        call.enqueue(object : Callback<ApiResponse> {
            override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
                binding.btnSorgula.isEnabled = true
                binding.btnSorgula.text = "SORGULA"

                // isSuccessful covers only HTTP 2xx codes. A 2xx body can still carry a
                // non-"success" status or null data, and that case falls to the message Toast.
                if (response.isSuccessful) {
                    val res = response.body()
                    if (res?.status == "success" && res.data != null) {
                        showResult(res.data)
                    } else {
                        // API'den gelen hata mesajını göster (örn: Üye bulunamadı)
                        Toast.makeText(this@MainActivity, res?.message ?: "Üye bulunamadı", Toast.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(this@MainActivity, "Sunucu Hatası: ${response.code()}", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
                binding.btnSorgula.isEnabled = true
                binding.btnSorgula.text = "SORGULA"
                Toast.makeText(this@MainActivity, "Bağlantı Hatası: ${t.message}", Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun showResult(data: MemberData) {
        binding.loginContainer.visibility = View.GONE
        binding.resultContainer.visibility = View.VISIBLE

        val user = data.uyeBilgileri
        val summary = data.hesapOzeti

        binding.tvNameSurname.text = user.adSoyad.uppercase(java.util.Locale("tr", "TR"))
        // Pads short ids to three digits. For example, "7" becomes "#007", while "1234" stays
        // "#1234".
        binding.tvMemberNo.text = "#${user.id.padStart(3, '0')}"
        binding.tvRegDate.text = user.kayitTarihi
        binding.tvTcDisplay.text = user.tc
        binding.tvJob.text = if (user.meslek.isNullOrEmpty()) "-" else user.meslek
        binding.tvPhone.text = user.telefon
        binding.tvEmail.text = if (user.eposta.isNullOrEmpty()) "-" else user.eposta
        binding.tvAddress.text = if (user.adres.isNullOrEmpty()) "-" else user.adres

        if (!user.aciklama.isNullOrEmpty()) {
            binding.tvStatBadge.visibility = View.VISIBLE
            binding.tvStatBadge.text = user.aciklama.uppercase(java.util.Locale("tr", "TR"))
        } else {
            binding.tvStatBadge.visibility = View.GONE
        }

        binding.tvDuration.text = calculateDuration(user.kayitTarihi)

        // Values that already start with "http" and null values pass through unchanged. A bare
        // file name is placed under the uploads path of BASE_URL.
        val photoUrl = if (user.fotoUrl == null || user.fotoUrl.startsWith("http")) user.fotoUrl else "${BASE_URL}uploads/uyeler/${user.fotoUrl}"
        Glide.with(this).load(photoUrl).placeholder(android.R.drawable.ic_menu_gallery).error(android.R.drawable.ic_menu_gallery).into(binding.ivMemberPhoto)

        binding.rvBorcListesi.layoutManager = LinearLayoutManager(this)
        // A new layout manager and adapter are set on every result, which replaces any earlier
        // list.
        binding.rvBorcListesi.adapter = BorcAdapter(summary.detaylar)

        val formatter = java.text.NumberFormat.getCurrencyInstance(java.util.Locale("tr", "TR"))
        binding.tvTotalDebt.text = formatter.format(summary.toplamBorc)
        binding.tvTotalDonation.text = formatter.format(summary.toplamBagis)
    }

    private fun calculateDuration(regDateStr: String): String {
        return try {
            val format = java.text.SimpleDateFormat("dd.MM.yyyy", java.util.Locale.getDefault())
            val regDate = format.parse(regDateStr) ?: return "-"
            val today = java.util.Calendar.getInstance().time
            val diff = today.time - regDate.time
            // Converts milliseconds into whole days by integer division. The split that follows
            // uses 365-day years and 30-day months: 400 days gives 1 year and 35 days left, so 1
            // month, which shows "1 Yıl 1 Ay". 20 days leaves both at 0 and shows "Yeni Üye".
            val days = diff / (1000 * 60 * 60 * 24)
            
            val years = days / 365
            val months = (days % 365) / 30
            
            val sb = StringBuilder()
            if (years > 0) sb.append("$years Yıl ")
            if (months > 0) sb.append("$months Ay")
            
            if (sb.isEmpty()) "Yeni Üye" else sb.toString().trim()
        } catch (e: Exception) {
            "-"
        }
    }

    private fun md5(s: String): String {
        try {
            val digest = java.security.MessageDigest.getInstance("MD5")
            digest.update(s.toByteArray())
            val digestBytes = digest.digest()
            val hexString = StringBuilder()
            for (digestByte in digestBytes) {
                // Masking with 0xFF turns a negative byte into its unsigned value, so -1 becomes
                // 255 and prints as "ff". The padding step turns 10 into "0a", which keeps every
                // digest at 32 hex characters.
                var h = Integer.toHexString(0xFF and digestByte.toInt())
                while (h.length < 2) h = "0$h"
                hexString.append(h)
            }
            return hexString.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
