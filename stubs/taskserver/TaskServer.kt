// Stand-in for the task server: serves the tasks it is given on 127.0.0.1, page by page, as
// {"data": [...], "max_p": N}, for GET ?page=N.
package taskserver

import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.InetSocketAddress

class TaskServer(tasks: JSONArray = JSONArray(File("stubs/taskserver/tasks.json").readText()), pageSize: Int = 3) {
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url = "http://127.0.0.1:${http.address.port}/"

    init {
        http.createContext("/") { exchange ->
            val page = exchange.requestURI.query.substringAfter("page=").toInt()
            val from = (page - 1) * pageSize
            val data = JSONArray()
            for (i in from until minOf(from + pageSize, tasks.length())) data.put(tasks.get(i))
            val body = JSONObject().put("data", data)
                .put("max_p", (tasks.length() + pageSize - 1) / pageSize).toString().toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        http.start()
    }

    fun stop() = http.stop(0)
}
