// Stand-in for the app's backend (the server behind services/QueuePopApi.kt), which can't be had
// here: an HTTP server on this machine (loopback) doing QueuePopApi's six calls for real. Its state
// is data: it starts from a JSON document (the desktops' GUIDs and the notifications sent for them,
// see desktops.json beside this file), keeps what the calls change and answers from that.
//   {"desktops": [{"guid": "...", "fcm_tokens": [], "is_pro": false, "purchase_token": null}],
//    "notifications": [{"notification_id": 1, "guid": "...", "game_title": "...", "created_at": "ISO 8601", ...}]}
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.temporal.ChronoUnit

class Backend(state: String, port: Int = 0) {
    private val state: JsonObject = JsonParser.parseString(state).asJsonObject
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    init {
        server.createContext("/api/user") { answer(it) { user(query(it)) } }
        server.createContext("/api/notification") { answer(it) { notification(it) } }
    }

    val url get() = "http://127.0.0.1:${server.address.port}/"

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private class Status(val code: Int, message: String) : Exception(message)

    private fun answer(exchange: HttpExchange, handler: () -> Any) {
        val (code, body) = try {
            synchronized(state) { 200 to handler().toString() }
        } catch (e: Exception) {
            ((e as? Status)?.code ?: 400) to JsonObject().apply { addProperty("error", e.message) }.toString()
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.contains("=") }.associate {
            val (k, v) = it.split("=", limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    private fun desktop(guid: String?): JsonObject =
        state.getAsJsonArray("desktops").map { it.asJsonObject }.firstOrNull { it["guid"].asString == guid }
            ?: throw Status(404, "unknown guid")

    private fun tokens(desktop: JsonObject): JsonArray =
        desktop.getAsJsonArray("fcm_tokens") ?: JsonArray().also { desktop.add("fcm_tokens", it) }

    private fun linkedDesktop(guid: String?, token: String?): JsonObject {
        val desktop = desktop(guid)
        if (tokens(desktop).none { it.asString == token }) throw Status(404, "unknown fcm_token")
        return desktop
    }

    /** POST /api/user: link, set pro, replace a token or expire one, told apart by the parameters given. */
    private fun user(p: Map<String, String>): JsonObject {
        val guid = p["guid"]
        val token = p["fcm_token"] ?: throw Status(400, "fcm_token required")
        val desktop = when {
            p.containsKey("purchase_token") -> linkedDesktop(guid, token).apply {
                addProperty("is_pro", true)
                addProperty("purchase_token", p["purchase_token"])
            }
            p.containsKey("old_fcm_token") -> linkedDesktop(guid, p["old_fcm_token"]).apply {
                tokens(this).remove(JsonPrimitive(p["old_fcm_token"]))
                tokens(this).add(token)
            }
            p.containsKey("should_expire") -> linkedDesktop(guid, token).apply {
                if (p["should_expire"] == "true") tokens(this).remove(JsonPrimitive(token))
            }
            else -> desktop(guid).apply { if (tokens(this).none { it.asString == token }) tokens(this).add(token) }
        }
        return JsonObject().apply {
            addProperty("guid", guid)
            addProperty("fcm_token", token)
            addProperty("is_pro", desktop["is_pro"]?.asBoolean ?: false)
        }
    }

    /** GET: the notifications sent to a token's desktop; PATCH: one of them was received. */
    private fun notification(exchange: HttpExchange): Any {
        val notifications = state.getAsJsonArray("notifications").map { it.asJsonObject }
        return when (exchange.requestMethod) {
            "GET" -> {
                val token = query(exchange)["fcm_token"]
                val desktop = state.getAsJsonArray("desktops").map { it.asJsonObject }
                    .firstOrNull { d -> tokens(d).any { it.asString == token } } ?: throw Status(404, "unknown fcm_token")
                JsonArray().apply { notifications.filter { it["guid"] == desktop["guid"] }.forEach { add(it) } }
            }
            "PATCH" -> {
                val body = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject
                val id = body["notification_id"]?.asInt ?: throw Status(400, "notification_id required")
                notifications.firstOrNull { it["notification_id"].asInt == id }?.apply {
                    addProperty("received_at", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString())
                    add("free_notification_count", body["free_notification_count"])
                    add("is_pro", body["is_pro"])
                } ?: throw Status(404, "unknown notification_id")
            }
            else -> throw Status(405, "method not allowed")
        }
    }
}
