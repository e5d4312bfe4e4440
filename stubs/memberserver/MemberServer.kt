// Stand-in for the union's member server, which can't be had here: androidapi.php answers from
// members.json beside this file, and any other path is a file under files/ (logo and photos).
package memberserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/** Serves on a free port of 127.0.0.1; key is the secret that tokens are made with. */
class MemberServer(private val key: String, private val dir: File = File("stubs/memberserver")) {
    val members: JsonArray = JsonParser.parseString(File(dir, "members.json").readText()).asJsonArray
    /** The path of every request, in order. */
    val requests = CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val url get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path.removePrefix("/")
            requests += path
            val file = File(dir, "files/$path")
            when {
                path == "androidapi.php" -> reply(exchange, 200, "application/json; charset=utf-8",
                    answer(params(exchange.requestURI.rawQuery)).toString().toByteArray())
                file.isFile -> reply(exchange, 200, "image/png", file.readBytes())
                else -> reply(exchange, 404, "text/plain", "Not found".toByteArray())
            }
        }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun answer(q: Map<String, String>): JsonObject {
        if (q["islem"] != "bilgilerigetir") return error("Geçersiz işlem")
        val tc = q["tc"].orEmpty()
        val ad = q["ad"].orEmpty()
        val soyad = q["soyad"].orEmpty()
        if (q["token"] != md5(tc + ad + soyad + key)) return error("Geçersiz token")
        val member = members.map { it.asJsonObject }.firstOrNull {
            it["tc"].asString == tc && upper(it["ad"].asString) == upper(ad) && upper(it["soyad"].asString) == upper(soyad)
        } ?: return error("Üye bulunamadı")

        val uye = JsonObject()
        for (field in listOf("id", "tc", "meslek", "telefon", "eposta", "adres", "aciklama", "kayit_tarihi", "foto_url")) {
            uye.add(field, member[field])
        }
        uye.addProperty("ad_soyad", member["ad"].asString + " " + member["soyad"].asString)
        val detaylar = JsonArray()
        var toplamBorc = 0.0
        for (aidat in member["aidatlar"].asJsonArray) {
            val row = aidat.asJsonObject.deepCopy()
            val kalan = row["borc"].asDouble - row["odenen"].asDouble
            row.addProperty("kalan", kalan)
            toplamBorc += kalan
            detaylar.add(row)
        }
        val ozet = JsonObject()
        ozet.add("detaylar", detaylar)
        ozet.addProperty("toplam_borc", toplamBorc)
        ozet.addProperty("toplam_bagis", member["bagislar"].asJsonArray.sumOf { it.asDouble })
        val data = JsonObject()
        data.add("uye_bilgileri", uye)
        data.add("hesap_ozeti", ozet)
        return JsonObject().apply {
            addProperty("status", "success")
            addProperty("message", "Üye bilgileri getirildi")
            add("data", data)
        }
    }

    private fun error(message: String) = JsonObject().apply {
        addProperty("status", "error")
        addProperty("message", message)
    }

    private fun upper(s: String) = s.uppercase(Locale("tr", "TR"))

    private fun md5(s: String) =
        MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun params(raw: String?) = raw.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
        val (name, value) = (it.split("=", limit = 2) + "").take(2)
        URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }

    private fun reply(exchange: HttpExchange, code: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
}
