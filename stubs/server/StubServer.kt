// Stand-in for the app's backend (the service that keeps accounts, wallets and bills and commands the
// devices): a plain HTTP server on 127.0.0.1 that answers the paths of the app's Retrofit interfaces
// from state it keeps in memory, in the envelope BaseReq {code, msg, data, size, time}. It is not the
// real service: devices only change a status here, and payments and agreement signing stay unpaid /
// unsigned unless a test's own call (setPaid, setSigned) says otherwise.
package server

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.obroto.lib.coremodel.data.req.BaseReq
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import config.ApiConfig
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlin.random.Random

/**
 * Start with `StubServer.start()` (idempotent), stop with `stop()`; `reset()` forgets all state. When the port is
 * taken (another build's tests), it listens on a free one and points ApiConfig at it (`api.base.url`).
 */
object StubServer {
    private val gson = Gson()
    private var http: HttpServer? = null
    private var state = State()

    @JvmStatic
    @Synchronized
    fun start(port: Int = ApiConfig.PORT): StubServer {
        if (http == null) {
            System.setProperty("java.awt.headless", "true")
            http = (try {
                HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            } catch (e: java.net.BindException) {
                HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            }).apply {
                createContext("/") { serve(it) }
                executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
                start()
            }
        }
        val bound = http!!.address.port
        if (bound != ApiConfig.PORT) System.setProperty("api.base.url", "http://127.0.0.1:$bound/")
        return this
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        http?.let { if (it.address.port != ApiConfig.PORT) System.clearProperty("api.base.url") }
        http?.stop(0)
        http = null
    }

    @Synchronized
    fun reset() {
        state = State()
    }

    // Reads and switches that only tests call.
    @Synchronized
    fun captchaOf(seed: String): String? = state.captchas[seed]

    @Synchronized
    fun smsCodeOf(phone: String): String? = state.smsCodes[phone]

    /** Marks a bill paid, as the payment provider would report it; a paid recharge goes into the wallet. */
    @Synchronized
    fun setPaid(billId: Long) {
        val b = state.bills[billId]?.takeIf { it["status"] != PAID } ?: return
        b["status"] = PAID
        val recharge = (b["prds"] as? List<*>).orEmpty().any { p -> state.products.any { it["id"] == (p as? Map<*, *>)?.get("id") && it["type"] == 1 } }
        if (recharge) wallet(b["uid"] as String, (b["ep"] as Obj)["id"] as String).apply {
            this["olCash"] = this["olCash"] as Double + b["payment"] as Double
            this["total"] = this["total"] as Double + b["payment"] as Double
        }
    }

    /** Marks the agreement of a sign channel (20 Alipay, 40 UnionPay) signed for every user. */
    @Synchronized
    fun setSigned(type: Int) {
        state.signed += type
    }

    /** Puts a device into the state, e.g. one a test then opens. */
    @Synchronized
    fun addDevice(id: String, name: String, btype: Int = 0) {
        state.devices[id] = device(id, name, btype)
    }

    @JvmStatic
    fun main(args: Array<String>) {
        start(args.firstOrNull()?.toInt() ?: ApiConfig.PORT)
        println("stand-in backend on http://127.0.0.1:${http!!.address.port}/")
        Thread.currentThread().join()
    }

    // ---- plumbing

    private class Call(val path: String, val query: Map<String, List<String>>, val body: String, val token: String?) {
        var user: Obj? = null
        fun q(name: String): String? = query[name]?.firstOrNull()
        fun qs(name: String): List<String> = query[name].orEmpty().flatMap { it.split(',') }.filter { it.isNotEmpty() }
        fun json(): JsonElement = if (body.isBlank()) JsonObject() else JsonParser.parseString(body)
        fun obj(): JsonObject = json().let { if (it.isJsonObject) it.asJsonObject else JsonObject() }
        fun str(name: String): String? = obj().get(name)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
        fun map(): Obj = gson.fromJson<Obj>(obj(), object : TypeToken<Obj>() {}.type) ?: linkedMapOf()
        val uid: String get() = user!!["id"] as String
    }

    private class Fail(val code: Int, message: String) : Exception(message)

    private fun fail(code: Int, message: String): Nothing = throw Fail(code, message)

    private fun serve(ex: HttpExchange) {
        val path = ex.requestURI.path.trim('/')
        val out: ByteArray
        var type = "application/json; charset=utf-8"
        if (path == "captcha") {
            out = captchaImage(ex.requestURI.rawQuery.orEmpty().let(::parseQuery)["seed"]?.firstOrNull().orEmpty())
            type = "image/png"
        } else {
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val call = Call(path, parseQuery(ex.requestURI.rawQuery.orEmpty()), body, ex.requestHeaders.getFirst("Authorization"))
            val env = BaseReq<Any>()
            env.time = System.currentTimeMillis()
            try {
                val route = routes[path] ?: fail(-404, "没有这个接口: $path")
                synchronized(this) {
                    if (path !in guestPaths) {
                        call.user = state.tokens[call.token]?.let { state.users[it] }
                            ?: if (call.token.isNullOrBlank()) fail(-98, "请先登录") else fail(-99, "签名验证失败")
                    }
                    env.data = route(call)
                }
                env.code = 0
                env.msg = "ok"
                (env.data as? List<*>)?.let { env.size = it.size }
            } catch (e: Fail) {
                env.code = e.code
                env.msg = e.message
            }
            out = gson.toJson(env).toByteArray()
        }
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(200, out.size.toLong())
        ex.responseBody.use { it.write(out) }
    }

    private fun parseQuery(raw: String): Map<String, List<String>> =
        raw.split('&').filter { it.isNotEmpty() }.map {
            val k = it.substringBefore('=')
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }.groupBy({ it.first }, { it.second })

    private fun captchaImage(seed: String): ByteArray {
        val code = synchronized(this) { state.captchas.getOrPut(seed) { Random.nextInt(1000, 10000).toString() } }
        val img = BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply {
            color = Color.WHITE; fillRect(0, 0, 120, 44)
            color = Color.DARK_GRAY; font = Font(Font.SANS_SERIF, Font.BOLD, 28)
            drawString(code, 18, 33); dispose()
        }
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    // ---- state

    private class State {
        val captchas = HashMap<String, String>()
        val smsCodes = HashMap<String, String>()
        val users = HashMap<String, Obj>()            // by user id
        val tokens = HashMap<String, String>()        // token -> user id
        val eps = listOf(enterprise("1", "第一校区"), enterprise("2", "第二校区"))
        val wallets = HashMap<String, Obj>()          // "uid/eid" -> wallet
        val devices = linkedMapOf("d1" to device("d1", "1号楼热水"), "d2" to device("d2", "1号楼洗衣机", 1))
        val favorites = HashMap<String, MutableSet<String>>()
        val orders = linkedMapOf<String, Obj>()       // work orders by id
        val addresses = HashMap<String, MutableList<Obj>>()
        val bills = linkedMapOf<Long, Obj>()
        val cards = HashMap<String, MutableList<Obj>>()
        val bags = HashMap<String, MutableList<Obj>>()
        val coupons = HashMap<String, MutableList<Obj>>()
        val products = listOf(
            obj("id" to "p1", "name" to "充值50元", "curPrice" to 50.0, "ogiPrice" to 50.0, "type" to 1, "params" to ""),
            obj("id" to "p2", "name" to "月卡", "curPrice" to 30.0, "ogiPrice" to 40.0, "type" to 9, "params" to ""),
            obj("id" to "p3", "name" to "洗衣", "curPrice" to 4.0, "ogiPrice" to 4.0, "type" to 3, "params" to ""),
        )
        // car: true/false questions answer 对/错; choice questions carry their options as lettered lines
        val questions = (1..6).map {
            val text = if (it % 3 == 1) "第${it}题：通过路口前应当减速慢行。" else "第${it}题：下列做法哪些正确？\nA、减速慢行\nB、随意变道\nC、保持车距\nD、鸣笛催促"
            obj("id" to "q$it", "rtime" to "1", "question" to text, "chapter" to "${(it + 1) / 2}",
                "answer" to listOf("A,C", "对", "A")[it % 3], "explain" to "见第${(it + 1) / 2}章", "picture" to "", "pic" to "")
        }
        val marked = HashMap<String, MutableSet<String>>() // "uid/subject/type/kind" -> question ids
        val records = HashMap<String, MutableList<Obj>>()  // "uid/subject/type" -> exam results
        val notifications = HashMap<String, MutableList<Obj>>()
        val attendance = HashMap<String, MutableList<Obj>>()
        val signed = HashSet<Int>()
        val ads = listOf(obj("id" to "ad1", "name" to "洗衣八折", "type" to 1, "atype" to 1, "imgs" to emptyList<String>(), "limit" to 3,
            "begin" to 0L, "end" to Long.MAX_VALUE, "ep" to eps.first()))
        var seq = 1000L
    }

    private fun next(): Long = ++state.seq

    private fun wallet(uid: String, eid: String): Obj = state.wallets.getOrPut("$uid/$eid") {
        obj("olCash" to 0.0, "olGift" to 0.0, "ofCash" to 0.0, "ofGift" to 0.0, "total" to 0.0, "auth" to true,
            "ep" to state.eps.first { it["id"] == eid }, "owner" to state.users[uid], "utime" to System.currentTimeMillis())
    }

    private fun ep(id: String?): Obj = state.eps.firstOrNull { it["id"] == id } ?: fail(-1, "没有这个商户")

    private fun device(c: Call): Obj = state.devices[c.q("id") ?: c.q("did")] ?: fail(-17, "设备不存在")

    private fun bill(id: String?): Obj = state.bills[id?.toLongOrNull()] ?: fail(-10, "账单不存在")

    private fun question(id: String) = state.questions.filter { it["id"] == id }

    private fun marks(c: Call, kind: Any?) =
        state.marked.getOrPut("${c.uid}/${c.q("subject")}/${c.q("type")}/$kind") { linkedSetOf() }

    private fun info(q: Obj) = obj("id" to q["id"], "rtime" to q["rtime"], "sort" to q["id"])

    private fun newBill(c: Call, payment: Double, cata: Int, note: String?, prds: Any?): Long {
        val id = next()
        state.bills[id] = obj("id" to id.toString(), "cata" to cata, "type" to cata, "status" to UNPAID, "msg" to "",
            "ctime" to System.currentTimeMillis(), "utime" to System.currentTimeMillis(), "payment" to payment,
            "ep" to state.eps.first(), "owner" to c.user, "note" to (note ?: ""), "prds" to (prds ?: emptyList<Any>()), "uid" to c.uid)
        return id
    }

    /** Paths answered without a login. */
    private val guestPaths = setOf("user/sms", "user/login", "sys/version", "area/list", "area/sub", "article",
        "enterprise/list", "enterprise/near", "enterprise/detail", "mark/list", "push/config")

    private infix fun String.by(handler: (Call) -> Any?) = this to handler

    /** The routing table: path -> handler returning the envelope's data (an Unit/ok answers no data). */
    private val routes: Map<String, (Call) -> Any?> = mapOf(
        // auth and user
        "user/sms" by { c ->
            val phone = c.str("un") ?: fail(-1, "请输入手机号")
            if (state.captchas.remove(c.str("s")) != c.str("authCode")) fail(-2, "图形验证码错误")
            state.smsCodes[phone] = Random.nextInt(100000, 1000000).toString(); null
        },
        "user/login" by { c ->
            val phone = c.str("un") ?: fail(-1, "请输入手机号")
            if (state.smsCodes[phone] == null || state.smsCodes.remove(phone) != c.str("authCode")) fail(-3, "短信验证码错误")
            val user = state.users.values.firstOrNull { it["pn"] == phone } ?: obj("id" to "u${next()}", "name" to "用户${phone.takeLast(4)}",
                "pn" to phone, "img" to "", "adShow" to 1, "payPwd" to "", "doorPwd" to "", "useScore" to 0, "arrear" to 0.0)
                .also { state.users[it["id"] as String] = it }
            val token = UUID.randomUUID().toString().replace("-", "")
            state.tokens[token] = user["id"] as String
            obj("al" to obj("token" to token, "uid" to user["id"], "oid" to ""), "ar" to obj("types" to listOf(1, 2, 3), "showAd" to 1))
        },
        "user/logout" by { c -> state.tokens.remove(c.token); null },
        "user/token/check" by { _ -> null },
        "user/master" by { c ->
            obj("account" to c.user, "ads" to emptyList<Any>(), "pltTotalScore" to "${c.user!!["useScore"]}",
                "favos" to state.favorites[c.uid].orEmpty().mapNotNull { state.devices[it] })
        },
        "user/task" by { c ->
            obj("lotteryEnable" to false, "accScoreRsp" to obj("score" to "${c.user!!["useScore"]}", "totalScore" to "${c.user!!["useScore"]}"),
                "missions" to listOf(obj("id" to "m1", "name" to "每日签到", "score" to 5, "type" to 1, "cnt" to 0, "limit" to 1)))
        },
        "user/update" by { c ->
            val u = c.user!!
            c.str("name")?.let { u["name"] = it }
            c.str("useScore")?.let { u["useScore"] = it.toInt() }
            c.str("newPayPwd")?.let { pwd ->
                if (c.str("resetPayPwd") != "true" && (u["payPwd"] as String).isNotEmpty() && u["payPwd"] != c.str("oriPayPwd")) fail(-1, "原密码错误")
                u["payPwd"] = pwd
            }
            null
        },
        "user/account/check" by { _ -> null },
        "user/account/cancel/sms" by { c -> state.smsCodes[c.user!!["pn"] as String] = Random.nextInt(100000, 1000000).toString(); null },
        "user/account/cancel" by { c ->
            if (state.smsCodes.remove(c.user!!["pn"]) != (c.str("authCode") ?: c.str("code"))) fail(-3, "短信验证码错误")
            state.users.remove(c.uid); state.tokens.values.removeAll { it == c.uid }; null
        },
        "user/setting/sms" by { c -> state.smsCodes[c.user!!["pn"] as String] = Random.nextInt(100000, 1000000).toString(); null },
        "user/setting/update" by { c -> c.user!!["cas"] = c.map(); null },
        "user/arrear/transfer" by { c -> c.user!!["arrear"] = 0.0; null },
        "user/attestation" by { c -> c.user!!["real"] = c.map(); null },
        // agreement signing (stays unsigned unless a test calls setSigned)
        "sign/list" by { _ ->
            obj("channels" to listOf(obj("type" to 20, "name" to "支付宝免密支付", "id" to "s20", "seq" to 1),
                obj("type" to 40, "name" to "银联免密支付", "id" to "s40", "seq" to 2)))
        },
        "sign/key" by { c -> obj("sign" to "sign-${c.q("type")}-${next()}", "status" to 0, "type" to (c.q("type")?.toInt() ?: 0)) },
        "sign/state" by { _ ->
            val type = state.signed.firstOrNull()
            obj("sign" to "", "status" to if (type != null) 1 else 0, "type" to (type ?: 0))
        },
        "sign/termination" by { _ -> state.signed.clear(); null },
        "sign/status" by { _ -> listOf(20, 40).map { obj("type" to it, "status" to if (it in state.signed) 1 else 0) } },
        // addresses
        "address/list" by { c -> state.addresses[c.uid].orEmpty() },
        "address/save" by { c ->
            val list = state.addresses.getOrPut(c.uid) { mutableListOf() }
            val a = c.map().also { it.putIfAbsent("id", "a${next()}"); it["utime"] = System.currentTimeMillis() }
            list.removeAll { it["id"] == a["id"] }; list += a; null
        },
        "address/delete" by { c -> state.addresses[c.uid]?.removeAll { it["id"] == c.q("id") }; null },
        // enterprises and places
        "enterprise/list" by { _ -> state.eps },
        "enterprise/near" by { _ -> state.eps.map { nearInfo(it) } },
        "enterprise/detail" by { c -> nearInfo(ep(c.q("id"))) },
        "enterprise/attestation" by { _ -> obj("setting" to obj()) },
        "mark/list" by { c -> state.eps.filter { (it["name"] as String).contains(c.q("kw").orEmpty()) }.map { it["addr"] } },
        "area/list" by { _ -> listOf(obj("areaCode" to 110000L, "name" to "北京市", "shortName" to "北京")) },
        "area/sub" by { c -> listOf(obj("areaCode" to (c.q("areaCode")!!.toLong() + 100), "name" to "市辖区", "shortName" to "市辖区")) },
        // app
        "sys/version" by { c -> obj("version" to c.q("version"), "title" to "", "note" to "", "url" to "", "updateSetting" to 0) },
        "sys/ticket" by { _ -> "ticket-${next()}" },
        "push/config" by { _ -> emptyList<Any>() },
        "ad/list" by { c ->
            state.ads.filter { c.q("eid").isNullOrEmpty() || (it["ep"] as Obj)["id"] == c.q("eid") }.take(c.q("size")?.toInt() ?: 20)
        },
        "ad/detail" by { c -> state.ads.firstOrNull { it["id"] == c.q("id") } ?: fail(-1, "广告不存在") },
        "ad/switch" by { c -> c.user!!["adShow"] = 0; null },
        "article" by { _ -> obj() },
        "upload/token" by { _ -> obj("accessKeyId" to "", "accessKeySecret" to "", "securityToken" to "", "expiration" to "") },
        "upload/image" by { _ -> obj("url" to "${ApiConfig.baseUrl}files/${next()}.jpg") },
        "upload/images" by { _ -> obj("urls" to listOf("${ApiConfig.baseUrl}files/${next()}.jpg")) },
        // points
        "points/list" by { c -> listOf(obj("score" to c.user!!["useScore"], "ctime" to System.currentTimeMillis(), "name" to "积分")) },
        "points/add" by { c -> c.user!!["useScore"] = (c.user!!["useScore"] as Int) + (c.str("score")?.toDouble()?.toInt() ?: 1); null },
        // wallets, bills and payments (bills stay unpaid unless a test calls setPaid)
        "wallet/my" by { c ->
            val eid = c.q("eid")?.takeIf { it.isNotEmpty() } ?: "1"
            obj("aw" to wallet(c.uid, ep(eid)["id"] as String), "vip" to 0, "eps" to state.eps.map { wallet(c.uid, it["id"] as String) },
                "nears" to state.eps, "ads" to emptyList<Any>())
        },
        "wallet/detail" by { c -> wallet(c.uid, ep(c.q("eid"))["id"] as String) },
        "wallet/contact" by { c -> listOf(obj("id" to c.q("phone"), "anonyTotal" to "0", "ep" to state.eps.first())) },
        "wallet/refund" by { c ->
            val w = wallet(c.uid, ep(c.str("eid"))["id"] as String)
            if ((w["olCash"] as Double) <= 0.0) fail(-1, "没有可退的余额"); null
        },
        "bill/save" by { c ->
            val m = c.map()
            newBill(c, (m["payment"] as? Double) ?: 0.0, (m["cata"] as? Double)?.toInt() ?: 1, m["note"] as? String, m["prds"])
        },
        "bill/list" by { c -> state.bills.values.filter { it["uid"] == c.uid && (c.q("status") == null || same(it["status"], c.q("status"))) }.reversed() },
        "bill/detail" by { c -> obj("bill" to bill(c.q("id")), "cnt" to "") },
        "bill/channels" by { c ->
            bill(c.q("id"))
            obj("channels" to listOf(11 to "微信支付", 21 to "支付宝", 41 to "银联", 52 to "农行", 91 to "钱包", 93 to "一卡通")
                .map { obj("type" to it.first, "name" to it.second, "desc" to "") })
        },
        "pay/prepay" by { c ->
            val b = bill(c.q("id"))
            if (b["status"] == PAID) fail(-1, "账单已支付")
            b["payType"] = c.q("type")
            if (c.q("type") == "11") obj("appid" to "", "partnerid" to "stub", "prepayid" to "pre${b["id"]}", "noncestr" to "${next()}",
                "timestamp" to "${System.currentTimeMillis() / 1000}", "package" to "Sign=WXPay", "sign" to "")
            else "order-${b["id"]}"
        },
        "pay/status" by { c -> bill(c.q("id"))["status"] },
        "pay/confirm" by { c -> if (bill(c.q("id"))["status"] != PAID) fail(-1, "账单未支付"); null },
        "pay/error" by { c -> if (bill(c.q("id"))["status"] == PAID) "" else "未支付" },
        "pay/close" by { c -> bill(c.q("id"))["status"] = CANCELLED; null },
        "product/list" by { c -> state.products.filter { c.q("type") == null || same(it["type"], c.q("type")) } },
        "coupon/list" by { c -> state.coupons[c.uid].orEmpty() },
        "coupon/apply" by { c -> bill(c.q("bid"))["coupon"] = c.q("pid"); null },
        "qr/use" by { c -> obj("qr" to obj("id" to c.q("id")), "dev" to state.devices[c.q("id")]) },
        // cards and bags
        "card/list" by { c -> state.cards[c.uid].orEmpty() },
        "card/detail" by { c -> state.cards[c.uid]?.firstOrNull { it["id"] == c.q("id") } ?: fail(-15, "卡不存在") },
        "card/bind" by { c -> saveItem(state.cards, c, "c"); null },
        "card/update" by { c -> saveItem(state.cards, c, "c"); null },
        "card/unbind" by { c -> state.cards[c.uid]?.removeAll { it["id"] == c.str("id") }; null },
        "card/valid" by { c -> state.cards[c.uid]?.firstOrNull { it["id"] == c.str("id") } ?: fail(-15, "卡不存在"); null },
        "card/token/valid" by { _ -> state.eps.first() },
        "bag/list" by { c -> state.bags[c.uid].orEmpty() },
        "bag/detail" by { c -> state.bags[c.uid]?.firstOrNull { it["id"] == c.q("id") } ?: fail(-1, "袋子不存在") },
        "bag/bind" by { c -> saveItem(state.bags, c, "b", "bag"); null },
        "bag/update" by { c -> saveItem(state.bags, c, "b", "bag"); null },
        "bag/delete" by { c -> state.bags[c.uid]?.removeAll { it["id"] == (c.q("id") ?: c.str("id")) }; null },
        // devices (a start or end only changes the device's status here)
        "device/detail" by { c -> deviceDetail(c, device(c)) },
        "device/status" by { c -> deviceDetail(c, device(c)) },
        "device/start" by { c ->
            val d = device(c)
            if (d["status"] == DEVICE_WORK) fail(-18, "设备使用中")
            d["status"] = DEVICE_WORK; d["user"] = c.uid; null
        },
        "device/end" by { c -> device(c).also { it["status"] = DEVICE_ON; it.remove("user") }; null },
        "device/receive" by { c -> state.devices.values.firstOrNull { it["mac"] == c.q("mac") }?.set("data", c.q("data")); null },
        "device/favorite" by { c ->
            val set = state.favorites.getOrPut(c.uid) { linkedSetOf() }
            device(c)
            if (c.q("remove") == "1") set.remove(c.q("id")) else set.add(c.q("id")!!); null
        },
        "device/mode" by { c -> device(c)["mode"] = c.q("mode"); null },
        "device/usage/mode" by { c -> c.user!!["way"] = c.q("way"); null },
        "device/shower/mode" by { c -> c.user!!["showerMode"] = c.q("type"); null },
        "device/shower" by { c -> obj("devices" to state.devices.values.filter { it["ep"].let { e -> (e as Obj)["id"] == c.q("eid") } }) },
        "device/nearby" by { c -> state.devices.values.take(c.q("size")?.toInt() ?: 20).map { obj("device" to it, "distance" to 10.0) } },
        "device/qr" by { c -> obj("dev" to state.devices[c.q("id")], "qr" to obj("id" to c.q("id"), "type" to 3)) },
        "device/action" by { c -> (state.devices[c.str("did") ?: c.str("id")] ?: fail(-17, "设备不存在"))["cmd"] = c.str("cmd"); null },
        "device/share/list" by { _ -> emptyList<Any>() },
        "device/door/password" by { c -> device(c); "%06d".format(Random.nextInt(1000000)) },
        // work orders
        "order/list" by { c ->
            val types = c.qs("types")
            state.orders.values.filter { it["uid"] == c.uid && (types.isEmpty() || types.any { t -> same(it["type"], t) }) }.reversed()
        },
        "order/detail" by { c ->
            val o = state.orders[c.q("id")] ?: fail(-1, "工单不存在")
            obj("ord" to o, "bil" to state.bills[o["bid"] as? Long])
        },
        "order/progress" by { c -> listOf(obj("refId" to c.q("refId"), "status" to state.orders[c.q("refId")]?.get("status"), "ctime" to System.currentTimeMillis())) },
        "order/submit" by { c -> saveOrder(c) },
        "order/save" by { c -> saveOrder(c); null },
        "order/cancel" by { c -> (state.orders[c.str("id")] ?: fail(-1, "工单不存在"))["status"] = -1; null },
        "order/appraise" by { c -> (state.orders[c.q("id")] ?: fail(-1, "工单不存在")).apply { this["score"] = c.q("score"); this["appraise"] = c.q("desc") }; null },
        // attendance
        "attendance/check" by { c ->
            obj("id" to "r${next()}", "ctime" to System.currentTimeMillis(), "uid" to c.uid).also { state.attendance.getOrPut(c.uid) { mutableListOf() } += it }
        },
        "attendance/rules" by { c -> obj("eid" to (c.q("eid") ?: "1"), "begin" to "09:00", "end" to "18:00") },
        "attendance/records" by { c -> obj("records" to state.attendance[c.uid].orEmpty()) },
        "attendance/apply" by { c -> state.attendance.getOrPut(c.uid) { mutableListOf() } += c.map(); null },
        "attendance/device" by { _ -> state.devices.keys.first() },
        // notifications
        "notification/list" by { c ->
            val all = state.notifications.getOrPut(c.uid) { mutableListOf(obj("id" to next(), "tenantId" to 1L, "content" to "欢迎使用", "msgType" to 1, "sendTime" to System.currentTimeMillis(), "userId" to c.uid)) }
            val size = c.str("size")?.toInt() ?: 10
            val page = all.drop(((c.str("current")?.toInt() ?: 1) - 1) * size).take(size)
            obj("records" to page, "total" to all.size, "size" to size, "current" to (c.str("current")?.toInt() ?: 1))
        },
        "notification/read" by { c ->
            val ids = c.json().asJsonArray.map { it.asLong }
            state.notifications[c.uid]?.filter { (it["id"] as Long) in ids }?.forEach { it["signStatus"] = 1 }; null
        },
        // driving-test question bank
        "category/list" by { _ -> state.questions.groupBy { it["chapter"] }.map { (ch, qs) -> obj("chapter" to ch, "total" to "${qs.size}", "progress" to 0) } },
        "category/exam" by { _ -> state.questions.map(::info) },
        "category/chapter" by { c -> state.questions.filter { c.q("chapter").isNullOrEmpty() || it["chapter"] == c.q("chapter") }.map(::info) },
        "category/questions" by { c -> c.json().asJsonArray.flatMap { question(it.asString) } },
        "category/action" by { c ->
            val set = marks(c, c.q("kind"))
            if (c.q("action") == "2") set.remove(c.q("qid")) else set.add(c.q("qid")!!); null
        },
        "category/clear" by { c -> marks(c, c.q("kind")).clear(); null },
        "category/master" by { c ->
            val recs = state.records["${c.uid}/${c.q("subject")}/${c.q("type")}"].orEmpty()
            obj("total" to state.questions.size.toLong(), "chapterTotal" to state.questions.map { it["chapter"] }.distinct().size.toLong(),
                "examProgress" to recs.size, "completedCount" to recs.size)
        },
        "category/result" by { c ->
            // car: whole numbers are kept whole, as the app's Int fields read them
            val m = c.map().mapValues { (_, v) -> if (v is Double && v % 1 == 0.0) v.toLong() else v }.toMutableMap()
                .also { it["ctime"] = System.currentTimeMillis() }
            state.records.getOrPut("${c.uid}/${m["subject"]}/${m["type"]}") { mutableListOf() } += m; null
        },
        "category/records" by { c -> state.records["${c.uid}/${c.q("subject")}/${c.q("type")}"].orEmpty().reversed() },
    )

    private fun saveItem(store: HashMap<String, MutableList<Obj>>, c: Call, prefix: String, idKey: String = "id") {
        val list = store.getOrPut(c.uid) { mutableListOf() }
        val m = c.map()
        val id = (m[idKey] as? String)?.takeIf { it.isNotEmpty() } ?: "$prefix${next()}"
        val item = list.firstOrNull { it["id"] == id } ?: obj("id" to id, "ctime" to System.currentTimeMillis(), "holder" to c.user, "owner" to c.user).also { list += it }
        item.putAll(m - idKey); item["ep"] = item["ep"] ?: state.eps.first(); item["utime"] = System.currentTimeMillis()
    }

    private fun saveOrder(c: Call): String {
        val m = c.map()
        val id = (m["id"] as? String)?.takeIf { it.isNotEmpty() } ?: "o${next()}"
        state.orders.getOrPut(id) { obj("id" to id, "uid" to c.uid, "owner" to c.user, "status" to 0, "ctime" to System.currentTimeMillis()) }
            .apply { putAll(m - "id"); this["utime"] = System.currentTimeMillis() }
        return id
    }

    private fun deviceDetail(c: Call, d: Obj) = obj(
        "device" to d, "wallet" to wallet(c.uid, (d["ep"] as Obj)["id"] as String), "user" to c.user,
        "payItems" to listOf(obj("type" to 91)), "ads" to emptyList<Any>(), "showAd" to 0, "prepay" to false)

    private fun nearInfo(ep: Obj) = obj("id" to (ep["id"] as String).toLong(), "name" to ep["name"], "ep" to ep,
        "address" to ep["addr"], "status" to 1, "range" to 100.0)
}

/** A stored value against a query value; numbers read from JSON bodies are doubles. */
private const val UNPAID = 1
private const val PAID = 3
private const val CANCELLED = 9
private const val DEVICE_ON = 1
private const val DEVICE_WORK = 10

private fun same(value: Any?, query: String?) =
    value?.toString() == query || (value is Number && value.toDouble() == query?.toDoubleOrNull())

private typealias Obj = MutableMap<String, Any?>

private fun obj(vararg pairs: Pair<String, Any?>): Obj = linkedMapOf(*pairs)

private fun enterprise(id: String, name: String): Obj =
    obj("id" to id, "name" to name, "abbr" to name, "img" to "", "prds" to listOf(1, 3, 9),
        "addr" to obj("prov" to "北京市", "city" to "北京市", "dist" to "海淀区", "detail" to name))

private fun device(id: String, name: String, btype: Int = 0): Obj =
    obj("id" to id, "name" to name, "status" to DEVICE_ON, "btype" to btype, "gtype" to 1, "adShow" to 0, "mac" to id.uppercase(),
        "ep" to enterprise("1", "第一校区"), "fmv" to "1.0")
