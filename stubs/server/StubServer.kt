// Stand-in for the app's backend (the service that keeps accounts, wallets and bills and commands the
// devices): a plain HTTP server on 127.0.0.1 that answers the paths of the app's Retrofit interfaces
// from state it keeps in memory, in the envelope BaseReq {code, msg, data, size, time}. It is not the
// real service: devices only change a status here, and payments and agreement signing stay unpaid /
// unsigned unless a test's own call (setPaid, setSigned) says otherwise.
//
// Codes it issues, one form per kind, as device/qr answers them (the app asks with the tag of a link's kind, or with a
// bare code; <host> is the server's own address):
//   device          its id (or <host>/nfc.html?q=<id>)   type 3 with the device; a door lock (model type 50): 8
//   IC card         its 10-digit number                  type 2
//   recharge card   RC<enterprise id>-<serial>           type 1 with the user's wallet at that enterprise
//   redeem code     as issued (addRedeemCode)            type 4; the scan gives the user its coupon
//   bag             <host>/b/<bag no>                    type 5
//   laundry store   <host>/s/<pickup code>               type 6
//   bill / VIP card / wallet   <host>/billing/<bill id>, <host>/vip/<product id>, <host>/wallet/<enterprise id>   type 7
package server

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.common.util.CoordinateConverter
import com.obroto.lib.coremodel.data.bean.GeoPoint
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.obroto.lib.coremodel.data.enums.WorkOrderStatus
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
        paid(b)
        (b["oid"] as? String)?.let { state.orders[it]?.set("ptime", System.currentTimeMillis()) }
        val recharge = (b["prds"] as? List<*>).orEmpty().any { p -> state.products.any { it["id"] == (p as? Map<*, *>)?.get("id") && it["type"] == 1 } }
        if (recharge) wallet(b["uid"] as String, (b["ep"] as Obj)["id"] as String).apply {
            this["olCash"] = this["olCash"] as Double + b["payment"] as Double
            this["total"] = this["total"] as Double + b["payment"] as Double
        }
    }

    /** Publishes a newer version of the app: a version check from an older one is offered it. */
    @Synchronized
    fun releaseVersion(code: Int, version: String, title: String, note: String, url: String) {
        state.versions += obj("code" to code, "version" to version, "title" to title, "note" to note, "url" to url)
    }

    /** Whether an enterprise asks its members for real-name authentication (setting.epAttestation, 1 asks). */
    @Synchronized
    fun setEpAttestation(eid: String, value: Int) {
        (ep(eid)["setting"] as Obj)["epAttestation"] = value
    }

    /** The next real-name review of the user with this phone is refused, with [reason]. */
    @Synchronized
    fun refuseRealName(phone: String, reason: String) {
        state.refusals[state.users.values.first { it["pn"] == phone }["id"] as String] = reason
    }

    // ---- laundry (cleaning): what the store does to an order, as a test says

    /** The store moves an order on (e.g. 3 assigned, 7 done); the move is logged in its progress. */
    @Synchronized
    fun moveOrder(id: String, status: Int) {
        val o = state.orders[id] ?: fail(-1, "工单不存在")
        o["status"] = status
        @Suppress("UNCHECKED_CAST")
        (o.getOrPut("logs") { mutableListOf<Obj>() } as MutableList<Obj>) +=
            obj("refId" to id, "status" to status, "msg" to WorkOrderStatus.fromValue(status)?.description, "ctime" to System.currentTimeMillis())
    }

    /**
     * The store has collected the clothes of an order: it lists them (product id and count, priced from the
     * products) and bills the owner (unpaid); returns the bill id. Once the bill is paid the order has a pay time.
     */
    @Synchronized
    fun collectOrder(id: String, pieces: Map<String, Int>): Long {
        val o = state.orders[id] ?: fail(-1, "工单不存在")
        val prds = pieces.map { (pid, n) -> LinkedHashMap(state.products.first { it["id"] == pid }).apply { this["count"] = n } }
        val bid = next()
        state.bills[bid] = obj("id" to bid.toString(), "cata" to 3, "status" to UNPAID, "msg" to "", "oid" to id,
            "ctime" to System.currentTimeMillis(), "utime" to System.currentTimeMillis(), "ep" to state.eps.first(), "owner" to o["owner"],
            "payment" to prds.sumOf { it["curPrice"] as Double * (it["count"] as Int) }, "note" to "", "prds" to prds, "uid" to o["uid"])
        o["prds"] = prds
        o["bid"] = bid
        moveOrder(id, WorkOrderStatus.COLLECTED.status)
        return bid
    }

    /** A laundry order (type 3) gets its pickup code when placed. */
    private fun laundryOrderPlaced(id: String) {
        val o = state.orders[id]!!
        if (same(o["type"], "3")) o.putIfAbsent("code", "%06d".format(Random.nextInt(1000000)))
        moveOrder(id, (o["status"] as Number).toInt())
    }

    /** Marks the agreement of a sign channel (20 Alipay, 40 UnionPay) signed for every user. */
    @Synchronized
    fun setSigned(type: Int) {
        state.signed += type
    }

    /** device: sets a device's model type and gateway, which pick its detail screen. */
    @Synchronized
    fun setDeviceType(id: String, dtype: Int, gtype: Int = 1) {
        state.devices[id]?.apply { this["bm"] = obj("dtype" to dtype); this["gtype"] = gtype }
    }

    /** Gives the user with this phone a coupon (status 1 unused, 2 used, 9 expired) worth [amount]; returns its id. */
    @Synchronized
    fun addCoupon(phone: String, name: String, amount: Double, status: Int = 1): String {
        val uid = state.users.values.first { it["pn"] == phone }["id"] as String
        return coupon(name, amount, status).also { state.coupons.getOrPut(uid) { mutableListOf() } += it }["id"] as String
    }

    /** Issues a redeem code that gives whoever redeems it (qr/use) a coupon worth [amount]. */
    @Synchronized
    fun addRedeemCode(code: String, name: String, amount: Double) {
        state.redeemCodes[code] = coupon(name, amount, 1)
    }

    private fun coupon(name: String, amount: Double, status: Int): Obj {
        val id = "cp${next()}"
        return obj("id" to id, "status" to status, "ctime" to System.currentTimeMillis(),
            "utime" to System.currentTimeMillis(), "promo" to obj("id" to "pr$id", "name" to name, "discount" to amount, "fixed" to true, "type" to 1,
                "status" to status, "begin" to 0L, "end" to System.currentTimeMillis() + 30L * 24 * 3600 * 1000, "lowLimit" to 0.0))
    }

    // device common
    /** Makes a device a Bluetooth one (its MAC in ext.bmac): its start and end answer the command the app writes to it. */
    @Synchronized
    fun setBluetooth(id: String, bmac: String) {
        state.devices[id]?.set("ext", obj("bmac" to bmac))
    }

    /** A Bluetooth device's command: the operation and the device, as text (null for a network device). */
    private fun bleCommand(d: Obj, op: String): String? = if ((d["ext"] as? Map<*, *>)?.get("bmac") == null) null else "$op:${d["id"]}"

    /** Puts a device into the state, e.g. one a test then opens. */
    @Synchronized
    fun addDevice(id: String, name: String, btype: Int = 0) {
        state.devices[id] = device(id, name, state.eps.first(), btype)
    }

    // device lease: a lease device's settlement (the lease page's balance and expiry), a BeiXiang lock's
    // MAC (ext.mac) and the sign the server issues for each unlock (kept on the lock, written into the open command)
    @Synchronized
    fun setLease(id: String, mode: Int, balance: Double, expiry: Long) {
        state.devices[id]?.set("ls", obj("mode" to mode, "balance" to balance, "expiry" to expiry))
    }

    @Synchronized
    fun setLockMac(id: String, mac: String) {
        state.devices[id]?.set("ext", obj("mac" to mac))
    }

    private fun doorLockSign(d: Obj): Obj {
        val sign = lockSign(d)
        val gene = obj("sign" to sign, "time" to System.currentTimeMillis())
        return obj("id" to d["id"], "name" to d["name"], "ctime" to System.currentTimeMillis(), "gene" to gene, "data" to obj("gene" to gene))
    }
    // device lease end
    // device platform lock
    /**
     * A platform door lock (model type 50, keypad sensor 6) with its BLE address, shared with the user of [phone]:
     * share [type] 1 shows the temporary password (when [showTempPwd] is 1), 2 unlocks over BLE.
     */
    @Synchronized
    fun addPlatformLock(id: String, name: String, phone: String, type: Int, showTempPwd: Int = 0) {
        val d = device(id, name, state.eps.first()).apply {
            this["bm"] = obj("dtype" to 50, "sensors" to listOf(6))
            this["ext"] = obj("bmac" to "A4C138%06X".format(next() and 0xFFFFFF), "showTempPwd" to showTempPwd)
        }
        val uid = state.users.values.first { it["pn"] == phone }["id"] as String
        d["shares"] = mutableMapOf(uid to obj("id" to "sh${next()}", "type" to type, "ctime" to System.currentTimeMillis()))
        state.devices[id] = d
    }

    /** The sign the last start of a lock handed out, and the last reply the app relayed from a device. */
    @Synchronized
    fun signOf(id: String): String? = state.devices[id]?.get("sign") as String?

    @Synchronized
    fun relayedOf(id: String): String? = state.devices[id]?.get("data") as String?

    private fun isPlatformLock(d: Obj) = (d["bm"] as? Map<*, *>)?.get("dtype") == 50 && d["gtype"] != BEI_XIANG

    /** A fresh sign (16 random bytes as uppercase hex) the lock is opened with; kept on the lock for the relay. */
    private fun lockSign(d: Obj): String =
        ByteArray(16).also { Random.nextBytes(it) }.joinToString("") { "%02X".format(it) }.also { d["sign"] = it }

    /** A device's reply relayed by the app; a lock's empty one (its open failed) asks for a fresh sign. */
    private fun relayed(d: Obj, data: String?): Any? {
        d["data"] = data
        return if (isPlatformLock(d) && data.isNullOrEmpty()) lockSign(d) else null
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
        } else if (path == RULES_PAGE) {
            out = rulesPage(parseQuery(ex.requestURI.rawQuery.orEmpty())["eid"]?.firstOrNull()).toByteArray()
            type = "text/html; charset=utf-8"
        } else {
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val call = Call(path, parseQuery(ex.requestURI.rawQuery.orEmpty()), body, ex.requestHeaders.getFirst("Authorization"))
            val env = BaseReq<Any>()
            env.time = System.currentTimeMillis()
            try {
                val route = routes[path] ?: fail(-404, "没有这个接口: $path")
                synchronized(this) {
                    call.user = state.tokens[call.token]?.let { state.users[it] }   // a guest path answers without one
                    if (call.user == null && path !in guestPaths) {
                        if (call.token.isNullOrBlank()) fail(-98, "请先登录") else fail(-99, "签名验证失败")
                    }
                    call.user?.let { u -> sentPosition(call)?.let { state.positions[u["id"] as String] = it } }
                    env.data = route(call)
                }
                env.code = 0
                env.msg = "ok"
                (env.data as? List<*>)?.let { env.size = it.size }
            } catch (e: Fail) {
                env.code = e.code
                env.msg = e.message
            }
            out = synchronized(this) { gson.toJson(env) }.toByteArray()   // the data is live state another call may be changing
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
        val positions = HashMap<String, Pair<Double, Double>>()   // user id -> the last position (lat, lng) the app sent
        val eps = listOf(enterprise("1", "第一校区"), enterprise("2", "第二校区"))
        val wallets = HashMap<String, Obj>()          // "uid/eid" -> wallet
        // device: a drinking-water device (model type 8) and a washer (10) at the first campus, a time clock (140) at the second
        val devices = linkedMapOf("d1" to device("d1", "1号楼热水", eps[0], dtype = 8), "d2" to device("d2", "1号楼洗衣机", eps[0], 1, 10),
            "d3" to device("d3", "前台考勤机", eps[1], dtype = 140))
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
            obj("id" to "p3", "name" to "洗衣", "curPrice" to 4.0, "ogiPrice" to 4.0, "type" to 3, "params" to "", "cata" to "衣物"),
            obj("id" to "p4", "name" to "羽绒服", "curPrice" to 30.0, "ogiPrice" to 35.0, "type" to 3, "params" to "", "cata" to "衣物"),
            obj("id" to "p5", "name" to "运动鞋", "curPrice" to 15.0, "ogiPrice" to 15.0, "type" to 3, "params" to "", "cata" to "鞋类"),
            // permission packages (type 10): the device permissions they give (ptype: 150 door locks, 145 call-back phones)
            obj("id" to "p6", "name" to "门禁月卡", "curPrice" to 9.9, "ogiPrice" to 15.0, "type" to 10, "params" to "", "period" to 30, "ptype" to listOf(150)),
            obj("id" to "p7", "name" to "门禁年卡", "curPrice" to 88.0, "ogiPrice" to 120.0, "type" to 10, "params" to "", "period" to 365, "ptype" to listOf(150, 145)),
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
        val refunds = HashMap<String, Obj>()          // "uid/eid" -> refund in progress
        val redeemCodes = HashMap<String, Obj>()      // redeem code -> the coupon it gives
        // mtype 3: the free-water (points) tab's ad
        val ads = listOf(obj("id" to "ad1", "name" to "洗衣八折", "type" to 1, "atype" to 1, "imgs" to emptyList<String>(), "limit" to 3,
            "begin" to 0L, "end" to Long.MAX_VALUE, "ep" to eps.first()),
            obj("id" to "ad2", "name" to "免费饮水", "type" to 1, "mtype" to 3, "atype" to 1, "imgs" to emptyList<String>(),
                "begin" to 0L, "end" to Long.MAX_VALUE, "ep" to eps.first()))
        val versions = mutableListOf(obj("code" to 1, "version" to "1.0", "title" to "", "note" to "", "url" to "")) // the last is the latest
        // push types and the page each opens (the app's ilife798:// links), per client
        val pushPages = listOf("ios", "android").map { src ->
            obj("src" to src, "pages" to listOf("bill" to "MyBillDetailActivity", "cardbag" to "CardBagActivity", "appraise" to "AppraiseActivity",
                "workorder" to "MyWorkOrderDetailActivity", "order" to "OrderDetailsActivity", "cleaning" to "CleaningActivity")
                .map { (type, page) -> obj("type" to type, "pages" to "ilife798://$page") })
        }
        // attendance: each enterprise's rule group (its day shift as hhmm, its working days)
        val attRules = eps.associate { it["id"] as String to obj("id" to "${it["id"]}-1", "name" to "白班", "schStart" to 900, "schEnd" to 1800,
            "days" to "1,2,3,4,5", "status" to 1, "type" to 1) }
        val refusals = HashMap<String, String>()      // uid -> why their next real-name review is refused
        var seq = 1000L
    }

    private fun next(): Long = ++state.seq

    private fun wallet(uid: String, eid: String): Obj = state.wallets.getOrPut("$uid/$eid") {
        obj("olCash" to 0.0, "olGift" to 0.0, "ofCash" to 0.0, "ofGift" to 0.0, "total" to 0.0, "auth" to true,
            "ep" to state.eps.first { it["id"] == eid }, "owner" to state.users[uid], "utime" to System.currentTimeMillis())
    }

    private fun ep(id: String?): Obj = state.eps.firstOrNull { it["id"] == id } ?: fail(-1, "没有这个商户")

    private fun device(c: Call): Obj = state.devices[c.q("id") ?: c.q("did")] ?: fail(DEVICE_NOT_FOUND, "设备不存在")

    private fun bill(id: String?): Obj = state.bills[id?.toLongOrNull()] ?: fail(-10, "账单不存在")

    private fun question(id: String) = state.questions.filter { it["id"] == id }

    private fun marks(c: Call, kind: Any?) =
        state.marked.getOrPut("${c.uid}/${c.q("subject")}/${c.q("type")}/$kind") { linkedSetOf() }

    private fun info(q: Obj) = obj("id" to q["id"], "rtime" to q["rtime"], "sort" to q["id"])

    private fun newBill(c: Call, payment: Double, cata: Int, note: String?, prds: Any?): Long {
        val id = next()
        state.bills[id] = obj("id" to id.toString(), "cata" to cata, "status" to UNPAID, "msg" to "",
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
                "pn" to phone, "img" to "", "adShow" to 1, "payPwd" to "", "doorPwd" to "", "useScore" to 0, "arrear" to 0.0,
                "cas" to obj("type" to PAYEE_ALIPAY, "accType" to 0, "status" to 0))
                .also { state.users[it["id"] as String] = it; state.coupons[it["id"] as String] = mutableListOf(coupon("新人立减1元", 1.0, 1)) }
            val token = UUID.randomUUID().toString().replace("-", "")
            state.tokens[token] = user["id"] as String
            obj("al" to obj("token" to token, "uid" to user["id"], "oid" to ""), "ar" to obj("types" to listOf(1, 2, 3), "showAd" to 1))
        },
        "user/logout" by { c -> state.tokens.remove(c.token); null },
        "user/token/check" by { _ -> null },
        "user/master" by { c ->
            obj("account" to c.user, "ads" to state.ads, "pltTotalScore" to "100", // the platform's rate: points per yuan
                "favos" to state.favorites[c.uid].orEmpty().mapNotNull { state.devices[it] })
        },
        "user/task" by { c ->
            val u = c.user!!
            // The week's check-ins are a bit mask, Monday the lowest bit; missions show on home (8) and the points tab (9).
            @Suppress("UNCHECKED_CAST") val done = (u["points"] as? List<Obj>).orEmpty().groupingBy { (it["data"] as Obj)["adId"] }.eachCount()
            obj("lotteryEnable" to false, "accScoreRsp" to obj("score" to "${u["useScore"]}", "totalScore" to "${u["useScore"]}",
                "validScore" to "${u["useScore"]}", "daily" to obj("week" to (u["week"] ?: 0)),
                "limits" to done.map { (refId, n) -> obj("refId" to refId, "limit" to n) }),
                "dailyRSP" to obj("adId" to "daily", "score" to 5, "config" to listOf(obj("day" to 3, "score" to 10, "title" to "连签3天"),
                    obj("day" to 7, "score" to 30, "title" to "连签7天"))),
                "missions" to listOf(obj("id" to "m1", "name" to "看视频领积分", "score" to 10, "type" to 2, "cnt" to 0, "limit" to 5,
                    "refId" to "1705776998", "apply" to listOf(8, 9)),
                    obj("id" to "m2", "name" to "浏览活动页", "score" to 5, "type" to 1, "cnt" to 0, "limit" to 1, "refId" to "web",
                        "url" to "https://app.example/h5/task.html", "apply" to listOf(8)),
                    obj("id" to "m3", "name" to "闪购领积分", "score" to 8, "type" to 6, "cnt" to 0, "limit" to 3, "refId" to "linkshangou",
                        "url" to java.net.URLEncoder.encode("{\"android\":\"taobao://shangou\"}", "UTF-8"), "validTime" to 1, "apply" to listOf(9))))
        },
        "user/update" by { c ->
            val u = c.user!!
            if (c.str("type") == "2") return@by doorPassword(c, u)
            c.str("name")?.let { u["name"] = it }
            c.str("useScore")?.let { u["useScore"] = it.toInt() }
            c.str("newPayPwd")?.let { pwd ->
                if (c.str("resetPayPwd") != "true" && (u["payPwd"] as String).isNotEmpty() && u["payPwd"] != c.str("oriPayPwd")) fail(-1, "原密码错误")
                u["payPwd"] = pwd
            }
            null
        },
        "user/account/check" by { _ -> null },
        "user/account/cancel/sms" by { c ->
            if (state.captchas.remove(c.str("s")) != c.str("authCode")) fail(-2, "图形验证码错误")
            state.smsCodes[c.user!!["pn"] as String] = Random.nextInt(100000, 1000000).toString(); null },
        "user/account/cancel" by { c ->
            if (state.smsCodes.remove(c.user!!["pn"]) != (c.str("smsCode") ?: c.str("authCode") ?: c.str("code"))) fail(-3, "短信验证码错误")
            state.users.remove(c.uid); state.tokens.values.removeAll { it == c.uid }; null
        },
        // the payee account: the image code unlocks an SMS code, and the account is saved only with it; the fields sent
        // replace the kept ones (whole numbers as integers: the page reads its type as an Int), the others stay
        "user/setting/sms" by { c ->
            if (state.captchas.remove(c.str("s")) != c.str("authCode")) fail(-2, "图形验证码错误")
            state.smsCodes[c.user!!["pn"] as String] = Random.nextInt(100000, 1000000).toString(); null },
        "user/setting/update" by { c ->
            val code = state.smsCodes.remove(c.user!!["pn"] as String)
            if (code == null || code != c.str("smsCode")) fail(-3, "短信验证码错误")
            @Suppress("UNCHECKED_CAST")
            val cas = wholeNumbers(c.map()["cas"]) as Obj? ?: fail(-1, "请填写收款账户")
            (c.user!!.getOrPut("cas") { obj() } as Obj).putAll(cas); null },
        "user/arrear/transfer" by { c -> c.user!!["arrear"] = 0.0; null },
        "user/attestation" by { c -> state.refusals.remove(c.uid)?.let { fail(-1, it) }; c.user!!["real"] = c.map(); null },
        // agreement signing (stays unsigned unless a test calls setSigned)
        "sign/list" by { _ ->
            obj("channels" to listOf(obj("type" to 20, "name" to "支付宝免密支付", "id" to "s20", "seq" to 1),
                obj("type" to 40, "name" to "银联免密支付", "id" to "s40", "seq" to 2)))
        },
        "sign/key" by { c -> obj("sign" to "sign-${c.q("type")}-${next()}", "status" to 0, "type" to (c.q("type")?.toInt() ?: 0)) },
        "sign/state" by { c ->
            val type = state.signed.firstOrNull()
            if (type != null) obj("sign" to "", "status" to 1, "type" to type)
            else if ((ep(c.q("eid") ?: "1")["setting"] as Obj)["olsign"] == 1) fail(-88, "未签约")
            else fail(SIGN_NOT_NEEDED, "无需签约")
        },
        "sign/termination" by { _ -> state.signed.clear(); null },
        "sign/status" by { _ -> listOf(20, 40).map { obj("type" to it, "status" to if (it in state.signed) 1 else 0) } },
        // addresses
        "address/list" by { c -> state.addresses[c.uid].orEmpty() },
        "address/save" by { c ->
            val list = state.addresses.getOrPut(c.uid) { mutableListOf() }
            val a = c.map().also { it.putIfAbsent("id", "a${next()}"); it["utime"] = System.currentTimeMillis() }
            // As a geocoder would: an address sent without a position gets its district's, if the district is known.
            if (a["geo"] == null) a["geo"] = DISTRICTS["${a["prov"]}${a["city"]}${a["dist"]}"]?.let { obj("type" to "Point", "coordinates" to it) }
            // An edit keeps the fields it leaves out; one default address per user.
            val old = list.firstOrNull { it["id"] == a["id"] }
            if (a["def"] == true) list.forEach { it["def"] = false }
            if (old != null) old.putAll(a) else list += a; null
        },
        "address/delete" by { c -> state.addresses[c.uid]?.removeAll { it["id"] == c.q("id") }; null },
        // enterprises and places
        // by kind (a device model type): the stores with devices of that kind; each address with its distance (metres, as
        // the home lists read it) from the position sent
        "enterprise/list" by { c ->
            state.eps.filter { ep -> c.q("type") == null || state.devices.values.any { it["ep"] == ep && same((it["bm"] as? Map<*, *>)?.get("dtype"), c.q("type")) } }
                .map { it + ("addr" to withDistance(c, it["addr"] as Obj)) }
        },
        // each store's address with its distance (km, as the laundry store lists read it against the store's range)
        "enterprise/near" by { c ->
            state.eps.map { nearInfo(it).apply { this["address"] = (it["addr"] as Obj) + ("distance" to Math.round(metresFrom(c, it["addr"]) / 10) / 100.0) } }
        },
        "enterprise/detail" by { c -> nearInfo(ep(c.q("id"))) },
        "enterprise/attestation" by { c -> obj("setting" to obj("realNameParams" to state.eps.firstOrNull { it["id"] == c.q("eid") }?.get("realNameParams"))) },
        // business areas: one around each store, found by the store's name or its district ("prov,city,dist")
        "mark/list" by { c ->
            val kw = c.q("kw").orEmpty()
            state.eps.filter { (it["name"] as String).contains(kw) || kw.split(',').contains((it["addr"] as Obj)["dist"]) }
                .map { obj("name" to "${it["name"]}商圈", "geo" to (it["addr"] as Obj)["geo"]) }
        },
        "area/list" by { _ -> listOf(obj("areaCode" to 110000L, "name" to "北京市", "shortName" to "北京")) },
        "area/sub" by { c -> listOf(obj("areaCode" to (c.q("areaCode")!!.toLong() + 100), "name" to "市辖区", "shortName" to "市辖区")) },
        // app
        // the latest version when the asked one (the app's version code) is older, else none
        "sys/version" by { c ->
            state.versions.last().takeIf { (it["code"] as Int) > (c.q("version")?.toIntOrNull() ?: 0) }?.let { it - "code" }
        },
        "sys/ticket" by { _ -> "ticket-${next()}" },
        "push/config" by { _ -> state.pushPages },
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
        "points/list" by { c ->
            val size = c.q("size")?.toInt() ?: 20
            @Suppress("UNCHECKED_CAST") val all = (c.user!!["points"] as? List<Obj>).orEmpty().filter { c.q("src") == null || same(it["src"], c.q("src")) }
            all.reversed().drop((c.q("page")?.toInt() ?: 0) * size).take(size)
        },
        "points/add" by { c ->
            // An AddScoreParm: addScore points of kind addScoreType (1 check-in, 3 re-sign of day weekday), src type (101 gained).
            val u = c.user!!
            val score = (c.str("addScore") ?: c.str("score"))?.toDouble()?.toInt() ?: 1
            val kind = c.str("addScoreType")?.toDouble()?.toInt()
            val day = c.str("weekday")?.toDouble()?.toInt()
            if ((kind == 1 || kind == 3) && day != null) {
                val week = u["week"] as? Int ?: 0
                if (week and (1 shl (day - 1)) != 0) fail(-1, "今日已签到")
                u["week"] = week or (1 shl (day - 1))
            }
            u["useScore"] = (u["useScore"] as Int) + score
            @Suppress("UNCHECKED_CAST") val list = u.getOrPut("points") { mutableListOf<Obj>() } as MutableList<Obj>
            list += obj("msg" to (if (kind == 1) "签到" else if (kind == 3) "补签" else "任务奖励"), "ctime" to System.currentTimeMillis(),
                "src" to (c.str("type")?.toDouble()?.toInt() ?: 101), "type" to kind, "data" to obj("score" to "$score", "adId" to c.str("adId")))
            null
        },
        // wallets, bills and payments (bills stay unpaid unless a test calls setPaid)
        "wallet/my" by { c ->
            val eid = c.q("eid")?.takeIf { it.isNotEmpty() } ?: "1"
            obj("aw" to wallet(c.uid, ep(eid)["id"] as String), "vip" to 0, "eps" to state.eps.map { wallet(c.uid, it["id"] as String) },
                "nears" to state.eps, "ads" to emptyList<Any>(), "rfdProg" to (state.refunds["${c.uid}/$eid"] ?: obj("ctime" to -1L)))
        },
        "wallet/detail" by { c ->
            // the id is the owner's uid followed by the enterprise id; a phone looks up another user's wallet there
            val eid = ep(c.q("eid") ?: c.q("id")?.removePrefix(c.uid))["id"] as String
            val uid = c.q("pn")?.let { pn -> state.users.values.firstOrNull { it["pn"] == pn }?.get("id") as? String ?: fail(-1, "该手机号未注册") } ?: c.uid
            wallet(uid, eid)
        },
        "wallet/contact" by { c -> listOf(obj("id" to c.q("phone"), "anonyTotal" to "0", "ep" to state.eps.first())) },
        "wallet/refund" by { c ->
            val w = wallet(c.uid, ep(c.str("eid"))["id"] as String)
            val amount = w["olCash"] as Double + if (w["auth"] == true) w["ofCash"] as Double else 0.0
            if (amount <= 0.0) fail(-1, "没有可退的余额")
            w["olCash"] = 0.0; w["total"] = w["total"] as Double - amount
            if (w["auth"] == true) w["ofCash"] = 0.0
            state.refunds["${c.uid}/${(w["ep"] as Obj)["id"]}"] = obj("ctime" to System.currentTimeMillis(), "total" to amount, "count" to 1); null
        },
        "bill/save" by { c ->
            val m = c.map()
            newBill(c, (m["payment"] as? Double) ?: priceOf(m["prds"]), (m["cata"] as? Double)?.toInt() ?: 1, m["note"] as? String, wholeNumbers(m["prds"]))
                .also { id -> ((m["ep"] as? Map<*, *>)?.get("id") as? String)?.let { state.bills[id]!!["ep"] = ep(it) } }
        },
        "bill/list" by { c -> state.bills.values.filter { it["uid"] == c.uid && (c.q("status") == null || same(it["status"], c.q("status"))) }.reversed() },
        "bill/detail" by { c -> bill(c.q("id")).let { obj("bill" to it, "cnt" to "${offered(c, it).size}") } },
        "bill/channels" by { c ->
            bill(c.q("id"))
            obj("channels" to listOf(11 to "微信支付", 21 to "支付宝", 41 to "银联", 52 to "农行", 91 to "钱包", 93 to "一卡通")
                .map { obj("type" to it.first, "name" to it.second, "desc" to "") })
        },
        "pay/prepay" by { c ->
            val b = bill(c.q("id"))
            if (b["status"] == PAID) fail(-1, "账单已支付")
            b["payType"] = c.q("type")?.toIntOrNull()   // a bill's `type` is the way it was paid: this channel, once paid
            if (c.q("type") == "91") return@by payByWallet(c, b)
            if (c.q("type") == "93") fail(PAY_PENDING, "一卡通扣款处理中")
            if (c.q("type") == "11") obj("appid" to "", "partnerid" to "stub", "prepayid" to "pre${b["id"]}", "noncestr" to "${next()}",
                "timestamp" to "${System.currentTimeMillis() / 1000}", "package" to "Sign=WXPay", "sign" to "")
            else "order-${b["id"]}"
        },
        "pay/status" by { c -> bill(c.q("id")).let { if (it["status"] != PAID) fail(-1, "账单未支付") else it["status"] } },
        "pay/confirm" by { c -> if (bill(c.q("id"))["status"] != PAID) fail(-1, "账单未支付"); null },
        "pay/error" by { c -> if (bill(c.q("id"))["status"] == PAID) "" else "未支付" },
        "pay/close" by { c -> if (bill(c.q("id"))["status"] != PAID) fail(PAY_CLOSED, "支付失败"); null },
        "product/list" by { c -> state.products.filter { c.q("type") == null || same(it["type"], c.q("type")) } },
        "coupon/list" by { c ->
            if (c.q("id") != null) offered(c, bill(c.q("id")))
            else state.coupons[c.uid].orEmpty().filter { c.q("status") == null || same(it["status"], c.q("status")) }
        },
        // a coupon takes its amount off the bill's full amount (none: the bill is back at it); the bill's promo is the
        // coupon's promo under the coupon's id, which the coupon picker marks as picked
        "coupon/apply" by { c ->
            val b = bill(c.q("bid"))
            val coupon = c.q("pid")?.let { pid -> offered(c, b).firstOrNull { it["id"] == pid } ?: fail(-1, "优惠券不可用") }
            val full = b["payment"] as Double + (b["discount"] as Double? ?: 0.0)
            val off = minOf(full, (coupon?.get("promo") as Obj?)?.get("discount") as Double? ?: 0.0)
            b["promo"] = coupon?.let { it["promo"] as Obj + ("id" to it["id"]) }
            b["discount"] = off; b["payment"] = full - off; null
        },
        "qr/use" by { c -> redeem(c) },
        // cards and bags
        "card/list" by { c -> state.cards[c.uid].orEmpty() },
        "card/detail" by { c -> state.cards[c.uid]?.firstOrNull { it["id"] == c.q("id") } ?: fail(-15, "卡不存在") },
        "card/bind" by { c -> saveCard(c); null },
        "card/update" by { c -> saveCard(c); null },
        "card/unbind" by { c -> state.cards[c.uid]?.removeAll { it["id"] == c.str("id") }; null },
        "card/valid" by { c -> state.cards[c.uid]?.firstOrNull { it["id"] == c.str("id") } ?: fail(-15, "卡不存在"); null },
        "card/token/valid" by { _ -> state.eps.first() },
        "bag/list" by { c -> state.bags[c.uid].orEmpty() },
        "bag/detail" by { c -> state.bags[c.uid]?.firstOrNull { it["id"] == c.q("id") } ?: fail(-1, "袋子不存在") },
        "bag/bind" by { c -> saveBag(c); null },
        "bag/update" by { c -> saveBag(c); null },
        "bag/delete" by { c -> state.bags[c.uid]?.removeAll { it["id"] == (c.q("id") ?: c.str("id")) }; null },
        // devices (a start or end only changes the device's status here)
        "device/detail" by { c -> deviceDetail(c, device(c)) },
        "device/status" by { c -> deviceDetail(c, device(c)) },
        "device/start" by { c ->
            val d = device(c)
            if (d["gtype"] == BEI_XIANG) return@by doorLockSign(d) // device lease
            if (isPlatformLock(d)) return@by lockSign(d) // device platform lock: a lock opens, it does not run
            if (d["status"] == DEVICE_WORK) fail(DEVICE_IN_USE, "设备使用中")
            d["status"] = DEVICE_WORK; d["user"] = c.uid; bleCommand(d, "start")
        },
        "device/end" by { c -> device(c).also { it["status"] = DEVICE_ON; it.remove("user") }.let { bleCommand(it, "stop") } },
        "device/receive" by { c -> state.devices.values.firstOrNull { it["mac"] == c.q("mac") || it["id"] == c.q("mac") }?.let { relayed(it, c.q("data")) } },
        "device/favorite" by { c ->
            val set = state.favorites.getOrPut(c.uid) { linkedSetOf() }
            device(c)
            if (c.q("remove") == "1") set.remove(c.q("id")) else set.add(c.q("id")!!); null
        },
        "device/mode" by { c -> device(c)["mode"] = c.q("mode"); null },
        "device/usage/mode" by { c -> c.user!!["way"] = c.q("way"); null },
        "device/shower/mode" by { c -> c.user!!["showerMode"] = c.q("type"); null },
        // A shop's shower places (its shower devices, model type 6, free while not working), and devices near a place (home's
        // booking pages); the shop's address carries its distance (metres, as the shop list's) from the position the user
        // last sent (the shop page sends none; the list it is opened from did)
        "device/shower" by { c ->
            obj("ep" to ep(c.q("eid")).let { it + ("addr" to withDistance(c, it["addr"] as Obj, lastKnown = true)) },
                "relas" to state.devices.values.filter { (it["ep"] as Obj)["id"] == c.q("eid") && (it["bm"] as? Obj)?.get("dtype") == 6 }
                    .map { obj("name" to it["name"], "relaCount" to 1, "validCount" to 1, "freeCount" to if (it["status"] == DEVICE_ON) 1 else 0) })
        },
        // device: the shop's devices (all without eid) as NearbyDeviceData; the distance from the position sent to the
        // device's address is text (NearbyDeviceData.distance, shown as it is): whole kilometres as the shop page shows its own
        "device/nearby" by { c ->
            state.devices.values.filter { d -> c.q("eid") == null || (d["ep"] as Obj)["id"] == c.q("eid") }
                .take(c.q("size")?.toInt() ?: 20).map { d ->
                    val metres = metresFrom(c, d["addr"])
                    obj("name" to d["name"], "distance" to if (metres < 1000) "<1KM" else "${(metres / 1000).toInt()}KM")
                }
        },
        "device/qr" by { c -> scanned(c) },
        "device/action" by { c -> (state.devices[c.str("did") ?: c.str("id")] ?: fail(DEVICE_NOT_FOUND, "设备不存在"))["cmd"] = c.str("cmd"); null },
        "device/share/list" by { _ -> emptyList<Any>() },
        "device/door/password" by { c -> device(c); "%06d".format(Random.nextInt(1000000)) },
        // work orders
        "order/list" by { c ->
            val types = c.qs("types")
            val size = c.q("size")?.toInt() ?: Int.MAX_VALUE
            state.orders.values.filter { it["uid"] == c.uid && (types.isEmpty() || types.any { t -> same(it["type"], t) }) }.reversed()
                .drop((c.q("page")?.toInt() ?: 0) * size).take(size)
        },
        "order/detail" by { c ->
            val o = state.orders[c.q("id")] ?: fail(-1, "工单不存在")
            obj("ord" to o, "bil" to state.bills[o["bid"] as? Long])
        },
        "order/progress" by { c -> (state.orders[c.q("refId")]?.get("logs") as? List<*>).orEmpty().reversed() },
        "order/submit" by { c -> saveOrder(c).also { laundryOrderPlaced(it) } },
        "order/save" by { c -> saveOrder(c); null },
        "order/cancel" by { c -> moveOrder(c.str("id") ?: "", WorkOrderStatus.CANCELLED.status); null },
        "order/appraise" by { c -> (state.orders[c.q("id")] ?: fail(-1, "工单不存在")).apply { this["score"] = c.q("score"); this["appraise"] = c.q("desc") }; null },
        // attendance
        // device: a day's record holds the first check (in, late after the shift's start) and the last (out, early before its end)
        "attendance/check" by { c ->
            val now = java.util.Calendar.getInstance()
            val date = "%tY%<tm%<td".format(now)
            val hhmm = now.get(java.util.Calendar.HOUR_OF_DAY) * 100 + now.get(java.util.Calendar.MINUTE)
            val d = state.devices[c.str("did")]
            val rule = attRule(d)
            val dev = d?.let { obj("id" to it["id"], "name" to it["name"]) }
            val list = state.attendance.getOrPut(c.uid) { mutableListOf() }
            val record = list.firstOrNull { it["date"] == date } ?: obj("date" to date, "did" to c.str("did")).also { list += it }
            if (record["checkIn"] == null) record["checkIn"] = obj("time" to now.timeInMillis, "status" to if (hhmm > rule["schStart"] as Int) 2 else 1, "dev" to dev)
            else record["checkOut"] = obj("time" to now.timeInMillis, "status" to if (hhmm < rule["schEnd"] as Int) 3 else 1, "dev" to dev)
            record
        },
        // device: the rule group of the enterprise; applyNum counts the user's applications per month (yyyyMM)
        "attendance/rules" by { c ->
            val applied = state.attendance[c.uid].orEmpty().mapNotNull { (it["date"] as? Number)?.toLong()?.div(100)?.toString() }
            obj("rules" to listOf(state.attRules[c.q("eid") ?: "1"] ?: fail(-1, "没有这个商户")),
                "applyNum" to applied.groupingBy { it }.eachCount().map { (month, n) -> obj("id" to month, "count" to n) })
        },
        "attendance/records" by { c -> obj("records" to state.attendance[c.uid].orEmpty().filter { (it["date"] as? String)?.startsWith(c.q("date") ?: "") == true }) },
        "attendance/apply" by { c -> state.attendance.getOrPut(c.uid) { mutableListOf() } += c.map(); null },
        "attendance/device" by { _ -> state.devices.values.firstOrNull { (it["bm"] as? Map<*, *>)?.get("dtype") == TIME_CLOCK }?.get("id") },
        // notifications
        "notification/list" by { c ->
            val all = state.notifications.getOrPut(c.uid) { mutableListOf(obj("id" to next(), "tenantId" to 1L, "content" to "欢迎使用", "msgType" to 1, "sendTime" to System.currentTimeMillis(), "userId" to c.uid)) }
            val size = c.str("size")?.toInt() ?: 10
            val page = all.drop(((c.str("current")?.toInt() ?: 1) - 1) * size).take(size)
            obj("records" to page, "total" to all.size, "size" to size, "current" to (c.str("current")?.toInt() ?: 1))
        },
        "notification/read" by { c ->
            val ids = c.json().asJsonArray.map { it.asLong }
            state.notifications[c.uid]?.filter { (it["id"] as Long) in ids }?.forEach { it["signStatus"] = 2 }; null  // 2: read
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

    // ---- wallet and pay (area: wallet)

    /** Pays a bill from the owner's wallet at the bill's enterprise: cash first, then gifts; short of money it stays unpaid. */
    private fun payByWallet(c: Call, b: Obj): Any? {
        val w = wallet(c.uid, (b["ep"] as Obj)["id"] as String)
        val payment = b["payment"] as Double
        if (w["total"] as Double + 1e-9 < payment) fail(-1, "余额不足")
        var rest = payment
        for (k in listOf("olCash", "ofCash", "olGift", "ofGift")) {
            val take = minOf(rest, w[k] as Double)
            w[k] = w[k] as Double - take; rest -= take
        }
        w["total"] = w["total"] as Double - payment
        paid(b)
        return b["id"]
    }

    /** A bill is paid (type: the channel of the prepay that paid it); the coupon taken off it (its promo's id) is used. */
    private fun paid(b: Obj) {
        b["status"] = PAID; b["payType"]?.let { b["type"] = it }; b["utime"] = System.currentTimeMillis()
        val coupon = (b["promo"] as? Map<*, *>)?.get("id")
        state.coupons[b["uid"] as String].orEmpty().firstOrNull { it["id"] == coupon }
            ?.apply { this["status"] = COUPON_USED; this["utime"] = System.currentTimeMillis() }
    }

    /** A redeem code: one the server issued (addRedeemCode) becomes the user's coupon (type 4), a device id names its device (3). */
    private fun redeem(c: Call): Obj {
        val code = c.q("id").orEmpty()
        state.redeemCodes.remove(code)?.let { coupon ->
            state.coupons.getOrPut(c.uid) { mutableListOf() } += coupon
            return obj("qr" to obj("id" to code, "type" to 4))
        }
        val dev = state.devices[code] ?: fail(-1, "二维码无效")
        return obj("qr" to obj("id" to code, "type" to 3), "dev" to dev)
    }

    /** A scanned code (the forms are at the top of this file): its kind (QRCodeType) and what the app needs for that kind. */
    private fun scanned(c: Call): Obj {
        val code = c.q("id").orEmpty()
        val qr = { type: Int -> obj("id" to code, "type" to type) }
        LINK_KINDS[code]?.let { return obj("qr" to qr(it)) }
        state.devices[code]?.let { return obj("qr" to qr(if ((it["bm"] as? Map<*, *>)?.get("dtype") == 50) 8 else 3), "dev" to it) }
        if (code in state.redeemCodes) return redeem(c)
        if (code.matches(Regex("\\d{10}"))) return obj("qr" to qr(2))
        val ep = Regex("RC(\\w+)-\\w+").matchEntire(code)?.let { m -> state.eps.firstOrNull { it["id"] == m.groupValues[1] } } ?: fail(-1, "二维码无效")
        return obj("qr" to qr(1), "wallet" to wallet(c.uid, ep["id"] as String))
    }

    /** The user's coupons a bill can take: unused, and the bill comes to at least the coupon's floor. */
    private fun offered(c: Call, b: Obj) =
        state.coupons[c.uid].orEmpty().filter { it["status"] == 1 && b["payment"] as Double >= (it["promo"] as Obj)["lowLimit"] as Double }

    /** A bill's amount from its products (id and count), at their current price. */
    private fun priceOf(prds: Any?): Double = (prds as? List<*>).orEmpty().sumOf { p ->
        val m = p as? Map<*, *> ?: return@sumOf 0.0
        val price = state.products.firstOrNull { it["id"] == m["id"] }?.get("curPrice") as? Double ?: 0.0
        price * ((m["count"] as? Number)?.toDouble() ?: 1.0)
    }

    /** A card or bag the user binds (its bind time in atime) or edits; its holder is the user. */
    private fun saveItem(store: HashMap<String, MutableList<Obj>>, c: Call, prefix: String, idKey: String = "id"): Obj {
        val list = store.getOrPut(c.uid) { mutableListOf() }
        @Suppress("UNCHECKED_CAST")
        val m = wholeNumbers(c.map()) as Obj
        val id = (m[idKey] as? String)?.takeIf { it.isNotEmpty() } ?: "$prefix${next()}"
        val item = list.firstOrNull { it["id"] == id } ?: obj("id" to id, "ctime" to System.currentTimeMillis(), "atime" to System.currentTimeMillis(),
            "holder" to c.user, "owner" to c.user).also { list += it }
        item.putAll(m - idKey); item["ep"] = item["ep"] ?: state.eps.first(); item["utime"] = System.currentTimeMillis()
        return item
    }

    /** A card: the name typed is its holder's (持卡人, the card list and edit page read holder.name); the holder is the user. */
    private fun saveCard(c: Call) {
        val card = saveItem(state.cards, c, "c")
        card.remove("name")?.let { card["holder"] = holder(c, it) }
    }

    /** A bag: the 昵称 typed is its holder's too (the bag list reads holder.name); its edit form reads the bag's name. */
    private fun saveBag(c: Call) {
        val bag = saveItem(state.bags, c, "b", "bag")
        bag["holder"] = holder(c, bag["name"])
    }

    /** The user as a card's or bag's holder, under the name typed on its form. */
    private fun holder(c: Call, name: Any?): Obj = obj("id" to c.uid, "pn" to c.user!!["pn"], "name" to name)

    private fun saveOrder(c: Call): String {
        @Suppress("UNCHECKED_CAST")
        val m = wholeNumbers(c.map()) as Obj
        val id = (m["id"] as? String)?.takeIf { it.isNotEmpty() } ?: "o${next()}"
        state.orders.getOrPut(id) { obj("id" to id, "uid" to c.uid, "owner" to c.user, "status" to 0, "ctime" to System.currentTimeMillis()) }
            .apply { putAll(m - "id"); this["utime"] = System.currentTimeMillis() }
            // an order about a device carries its name, model and enterprise
            .also { o -> state.devices[o["did"] as? String]?.let { d -> o["devName"] = d["name"]; o["bm"] = d["bm"]; o["ep"] = d["ep"] } }
        return id
    }

    // ---- me: door-lock passwords (user/update with type 2): doorPwd turns "Y" once one is set,
    // a change needs the current one, a reset makes a new one (sent by SMS, not modelled here).
    private fun doorPassword(c: Call, u: Obj): Any? {
        if (c.str("resetPayPwd") == "true") {
            u["doorCode"] = "%06d".format(Random.nextInt(1000000)); return null
        }
        val pwd = c.str("newPayPwd") ?: fail(-1, "请输入门锁密码")
        if (u["doorPwd"] == "Y" && u["doorCode"] != c.str("oriPayPwd")) fail(-1, "原密码错误")
        u["doorCode"] = pwd; u["doorPwd"] = "Y"
        return null
    }

    /** JSON bodies read numbers as doubles; the service keeps whole ones as integers (the app reads "3", not "3.0"). */
    private fun wholeNumbers(v: Any?): Any? = when (v) {
        is Double -> if (v % 1.0 == 0.0) v.toLong() else v
        is Map<*, *> -> v.mapValuesTo(linkedMapOf<Any?, Any?>()) { wholeNumbers(it.value) }
        is List<*> -> v.map(::wholeNumbers)
        else -> v
    }

    private fun deviceDetail(c: Call, d: Obj) = obj(
        "device" to d, "wallet" to wallet(c.uid, (d["ep"] as Obj)["id"] as String), "user" to c.user,
        "payItems" to listOf(obj("type" to 91)), "ads" to emptyList<Any>(), "showAd" to 0, "prepay" to false,
        "deviceShare" to (d["shares"] as? Map<*, *>)?.get(c.uid),
        // a charging pile's rate per minute (the panel shows it, or 60 times it as 元/小时)
        "dr" to if ((d["bm"] as? Map<*, *>)?.get("dtype") == CHARGING_PILE) obj("rates" to listOf(0.05)) else null,
        "attendance" to if ((d["bm"] as? Map<*, *>)?.get("dtype") == TIME_CLOCK) attendance(c, d) else null)

    /** A time clock's attendance: the server's time, the rule of its enterprise (msg: the rules page), the user's record of today, the next check. */
    private fun attendance(c: Call, d: Obj): Obj {
        val today = state.attendance[c.uid]?.firstOrNull { it["date"] == "%tY%<tm%<td".format(java.util.Calendar.getInstance()) }
        return obj("now" to "${System.currentTimeMillis()}", "records" to today, "type" to if (today?.get("checkIn") == null) "CHECK_IN" else "CHECK_OUT",
            "config" to attRule(d) + ("msg" to "${ApiConfig.baseUrl}$RULES_PAGE?eid=${(d["ep"] as Obj)["id"]}"))
    }

    private fun attRule(d: Obj?): Obj = state.attRules[(d?.get("ep") as? Map<*, *>)?.get("id")] ?: state.attRules.getValue("1")

    /** The rules page a time clock links to: the rule group of an enterprise, as HTML. */
    private fun rulesPage(eid: String?): String = synchronized(this) {
        val r = state.attRules[eid] ?: return "<p>没有考勤规则</p>"
        fun hm(t: Any?) = "%02d:%02d".format(t as Int / 100, t % 100)
        val days = (r["days"] as String).split(',').joinToString("、") { "周" + "一二三四五六日"[it.toInt() - 1] }
        "<h3>${r["name"]}</h3><ul><li>上班 ${hm(r["schStart"])}，之后签到记为迟到</li><li>下班 ${hm(r["schEnd"])}，之前签退记为早退</li><li>工作日：$days</li></ul>"
    }

    private fun sentPosition(c: Call): Pair<Double, Double>? =
        c.q("lat")?.toDoubleOrNull()?.let { lat -> c.q("lng")?.toDoubleOrNull()?.let { lat to it } }

    /**
     * Metres from the position the app sends (lat, lng) to an address's point, as the app measures; without one, from the
     * user's last sent position where [lastKnown], else 0 (unknown).
     */
    private fun metresFrom(c: Call, addr: Any?, lastKnown: Boolean = false): Double {
        val (lat, lng) = sentPosition(c) ?: c.user?.let { state.positions[it["id"]] }?.takeIf { lastKnown } ?: return 0.0
        val point = ((addr as Obj)["geo"] as Obj)["coordinates"] as List<*>
        return CoordinateConverter.distance(GeoPoint(listOf(lng, lat)), GeoPoint(point.map { it as Double })).toDouble()
    }

    /** An address with its distance from the position sent, in metres (as the shop list and the shop page read it). */
    private fun withDistance(c: Call, addr: Obj, lastKnown: Boolean = false) =
        addr + ("distance" to Math.round(metresFrom(c, addr, lastKnown)).toDouble())

    private fun nearInfo(ep: Obj) = obj("id" to (ep["id"] as String).toLong(), "name" to ep["name"], "ep" to ep,
        "address" to ep["addr"], "status" to 1, "range" to 100.0, "visit" to if (ep["id"] == "1") 1 else 0)
}

/** A stored value against a query value; numbers read from JSON bodies are doubles. */
private const val UNPAID = 1
private const val PAID = 3
private const val CANCELLED = 9
private const val COUPON_USED = 2     // a coupon's status: 1 unused, 2 used, 9 expired
// A new user's payee account: a personal (accType 0) Alipay one (PaymentMethod 3), the only kind the payee page lets one fill in.
private const val PAYEE_ALIPAY = 3
private const val SIGN_NOT_NEEDED = 5 // sign state: the enterprise needs no agreement
private const val PAY_PENDING = 1     // prepay: the payment is handed on, its result comes later (pay/status)
private const val PAY_CLOSED = -1     // pay/close: the order was not paid and is closed (an error: the bill page reads 0 as paid)
private const val DEVICE_ON = 1
// The device pages read -17 and -18 as "balance too low" (a recharge dialog): a device that is missing or busy answers
// a code of its own, which they show as its message.
private const val DEVICE_NOT_FOUND = -16
private const val DEVICE_IN_USE = -19
private const val DEVICE_WORK = 10
private const val BEI_XIANG = 8 // device lease: the BeiXiang locks' gateway
private const val TIME_CLOCK = 140 // device model type of a time clock
private const val CHARGING_PILE = 120 // device model type of a charging pile
private const val RULES_PAGE = "attendance/rules.html"

/** device/qr: the kind a link names by its tag (the app asks with the tag): 5 bag, 6 laundry store, 7 bill / VIP card / wallet. */
private val LINK_KINDS = mapOf("b" to 5, "s" to 6, "billing" to 7, "vip" to 7, "wallet" to 7)

/** address/save's geocoder: the districts of the stores (prov + city + dist) and the point [lng, lat] of each. */
private val DISTRICTS = mapOf("北京市北京市海淀区" to listOf(116.30, 39.96))

private fun same(value: Any?, query: String?) =
    value?.toString() == query || (value is Number && value.toDouble() == query?.toDoubleOrNull())

private typealias Obj = MutableMap<String, Any?>

private fun obj(vararg pairs: Pair<String, Any?>): Obj = linkedMapOf(*pairs)

private fun enterprise(id: String, name: String): Obj =
    obj("id" to id, "name" to name, "abbr" to name, "img" to "", "prds" to listOf(1, 3, 9, 10), "realNameParams" to listOf(1, 3),
        // online recharge and refund; the second campus asks for the password-free agreement before paying
        "setting" to obj("olcharge" to 1, "olrefund" to 1, "olsign" to if (id == "2") 1 else 0, "epAttestation" to 0),
        "contact" to obj("name" to "${name}服务台", "pn" to "0106275000$id"),
        "addr" to obj("prov" to "北京市", "city" to "北京市", "dist" to "海淀区", "detail" to name,
            "geo" to obj("type" to "Point", "coordinates" to listOf(116.30 + id.toInt() / 100.0, 39.98))))

private fun device(id: String, name: String, ep: Obj, btype: Int = 0, dtype: Int? = null): Obj =
    obj("id" to id, "name" to name, "status" to DEVICE_ON, "btype" to btype, "gtype" to 1, "adShow" to 0, "mac" to id.uppercase(),
        "ep" to ep, "addr" to LinkedHashMap(ep["addr"] as Obj), "fmv" to "1.0").apply { if (dtype != null) this["bm"] = obj("dtype" to dtype) }
