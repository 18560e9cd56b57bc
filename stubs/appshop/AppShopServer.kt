package appshop

import com.google.gson.Gson
import com.lornerex.ApiResponse
import com.lornerex.App
import com.lornerex.ResponseData
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketException
import java.net.URI
import java.net.URLDecoder
import kotlin.concurrent.thread

/**
 * Stand-in for the AppShop server behind ApiService, which can't be had: on 127.0.0.1 at [port]
 * (0: any free one), it answers GET api/AppShop/Get from the App records of [dir]/apps.json and
 * serves the icon and APK files of [dir]/files, honouring HTTP Range. Header names go out as
 * written, since the JDK's HttpURLConnection, which Aria uses here, looks them up by case. Bodies
 * go out at 64 KB/s, as over a slow network, so that a download's progress shows.
 */
class AppShopServer(private val dir: File = File("stubs/appshop"), port: Int = 0) {
    private val gson = Gson()
    private val apps = gson.fromJson(File(dir, "apps.json").readText(), Array<App>::class.java)
    private val socket = ServerSocket(port, 50, InetAddress.getLoopbackAddress())

    /** The base URL, which appUrl and appIcon are answered on. */
    val url = "http://127.0.0.1:${socket.localPort}/"

    init {
        thread(isDaemon = true) {
            while (true) {
                val client = try {
                    socket.accept()
                } catch (e: SocketException) {
                    break
                }
                thread(isDaemon = true) {
                    // A client may hang up before a body ends, as Aria does once it has the length.
                    try {
                        client.use(::answer)
                    } catch (e: SocketException) {
                    }
                }
            }
        }
    }

    fun stop() = socket.close()

    /** Answers one request a connection: status line, extra headers and body. */
    private fun answer(client: Socket) {
        val input = client.getInputStream().bufferedReader()
        val target = URI(input.readLine()?.split(' ')?.get(1) ?: return)
        val headers = generateSequence(input::readLine).takeWhile { it.isNotEmpty() }
            .associate { it.substringBefore(':').lowercase() to it.substringAfter(':').trim() }
        val (status, extra, body) = if (target.path == "/api/AppShop/Get") listApps(target.rawQuery.orEmpty())
        else serveFile(File(dir, "files/" + File(target.path).name), headers["range"])
        val head = "HTTP/1.1 $status\r\n${extra}Content-Length: ${body.size}\r\nConnection: close\r\n\r\n"
        val output = client.getOutputStream()
        output.write(head.toByteArray())
        for (from in body.indices step 8192) {
            if (from > 0) Thread.sleep(125)
            output.write(body, from, minOf(8192, body.size - from))
        }
    }

    /** Keeps the apps whose name or description holds key, ordered by appSort, one page of them. */
    private fun listApps(rawQuery: String): Triple<String, String, ByteArray> {
        val query = rawQuery.split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val page = query["page"]?.toInt() ?: 1
        val size = query["size"]?.toInt() ?: 99
        val key = query["key"].orEmpty()
        val found = apps.filter { it.appName.contains(key, true) || it.appDescription.contains(key, true) }
            .sortedBy { it.appSort }
        val data = found.drop((page - 1) * size).take(size)
            .map { it.copy(appUrl = url + "files/" + it.appUrl, appIcon = url + "files/" + it.appIcon) }
        val body = ApiResponse(200, true, "ok", ResponseData(page, (found.size + size - 1) / size, found.size, size, data))
        return Triple("200 OK", "Content-Type: application/json\r\n", gson.toJson(body).toByteArray())
    }

    private fun serveFile(file: File, range: String?): Triple<String, String, ByteArray> {
        if (!file.isFile) return Triple("404 Not Found", "", "not found".toByteArray())
        val bytes = file.readBytes()
        val (from, to) = Regex("""bytes=(\d+)-(\d*)""").find(range.orEmpty())?.destructured
            ?: return Triple("200 OK", "Accept-Ranges: bytes\r\n", bytes)
        val end = minOf(to.toIntOrNull() ?: bytes.lastIndex, bytes.lastIndex)
        val extra = "Accept-Ranges: bytes\r\nContent-Range: bytes $from-$end/${bytes.size}\r\n"
        return Triple("206 Partial Content", extra, bytes.copyOfRange(from.toInt(), end + 1))
    }
}
