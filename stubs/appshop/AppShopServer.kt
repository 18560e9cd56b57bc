package appshop

import com.google.gson.Gson
import com.lornerex.ApiResponse
import com.lornerex.App
import com.lornerex.ResponseData
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Stand-in for the AppShop server behind ApiService, which can't be had: on 127.0.0.1 at [port]
 * (0: any free one), it answers GET api/AppShop/Get from the App records of [dir]/apps.json and
 * serves the icon and APK files of [dir]/files, honouring HTTP Range.
 */
class AppShopServer(private val dir: File = File("stubs/appshop"), port: Int = 0) {
    private val gson = Gson()
    private val apps = gson.fromJson(File(dir, "apps.json").readText(), Array<App>::class.java)
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** The base URL, which appUrl and appIcon are answered on. */
    val url = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/api/AppShop/Get", ::listApps)
        server.createContext("/files/", ::serveFile)
        server.start()
    }

    fun stop() = server.stop(0)

    /** Keeps the apps whose name or description holds key, ordered by appSort, one page of them. */
    private fun listApps(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val page = query["page"]?.toInt() ?: 1
        val size = query["size"]?.toInt() ?: 99
        val key = query["key"].orEmpty()
        val found = apps.filter { it.appName.contains(key, true) || it.appDescription.contains(key, true) }
            .sortedBy { it.appSort }
        val data = found.drop((page - 1) * size).take(size)
            .map { it.copy(appUrl = url + "files/" + it.appUrl, appIcon = url + "files/" + it.appIcon) }
        val pageCount = (found.size + size - 1) / size
        val body = ApiResponse(200, true, "ok", ResponseData(page, pageCount, found.size, size, data))
        send(exchange, 200, gson.toJson(body).toByteArray(), "application/json")
    }

    private fun serveFile(exchange: HttpExchange) {
        val file = File(dir, exchange.requestURI.path.removePrefix("/"))
        if (!file.isFile) return send(exchange, 404, "not found".toByteArray(), "text/plain")
        val bytes = file.readBytes()
        val range = exchange.requestHeaders.getFirst("Range")?.let { Regex("""bytes=(\d+)-(\d*)""").find(it) }
            ?: return send(exchange, 200, bytes, "application/octet-stream")
        val start = range.groupValues[1].toInt()
        val end = minOf(range.groupValues[2].toIntOrNull() ?: bytes.lastIndex, bytes.lastIndex)
        exchange.responseHeaders.add("Content-Range", "bytes $start-$end/${bytes.size}")
        send(exchange, 206, bytes.copyOfRange(start, end + 1), "application/octet-stream")
    }

    private fun send(exchange: HttpExchange, code: Int, body: ByteArray, type: String) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.responseHeaders.add("Accept-Ranges", "bytes")
        exchange.sendResponseHeaders(code, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
}
