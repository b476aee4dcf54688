/*
 * Exposes attendance operations (check-in, group rules, personal records, approval, device number)
 * as cold flows, each emitting HttpResult2.Loading and then the result of one AttendanceService
 * call made through the shared CoroutineHttp instance. Nothing is requested until a collector
 * subscribes, and every new collection sends the request again.
 */
package com.obroto.lib.coremodel.http.vmx

import com.obroto.lib.coremodel.data.bean.AttendanceData
import com.obroto.lib.coremodel.data.bean.AttendanceRecord
import com.obroto.lib.coremodel.data.bean.AttendanceRuleInfo
import com.obroto.lib.coremodel.data.parm.ApplyCheckParam
import com.obroto.lib.coremodel.data.parm.CheckInParam
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.BaseViewModel
import com.obroto.lib.coremodel.http.base.CoroutineHttp
import com.obroto.lib.coremodel.http.base.HttpResult2
import api.AttendanceService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AttendanceViewModel : BaseViewModel() {

    /**
     * 打卡
     */
    fun checkIn(param: CheckInParam): Flow<HttpResult2<BaseReq<AttendanceRecord>>> = flow {
        // Loading goes out first so a collector can show progress before the suspended request
        // returns.
        emit(HttpResult2.Loading)
        val request = CoroutineHttp.getInstance().request(AttendanceService::class.java) {
            checkIn(param)
        }
        emit(request)
    }

    /**
     * 获取考勤组规则
     */
    fun getRules(eid: String? = null): Flow<HttpResult2<BaseReq<AttendanceRuleInfo>>> = flow {
        emit(HttpResult2.Loading)
        val request = CoroutineHttp.getInstance().request(AttendanceService::class.java) {
            // A null eid, the default, is passed to the service unchanged.
            getRules(eid)
        }
        emit(request)
    }

    /**
     * 获取个人打卡记录
     */
    fun getMyRecords(date: String?): Flow<HttpResult2<BaseReq<AttendanceData>>> = flow {
        emit(HttpResult2.Loading)
        val request = CoroutineHttp.getInstance().request(AttendanceService::class.java) {
            getMyRecords(date)
        }
        emit(request)
    }

    /**
     * 审批
     */
    fun applyCheck(param: ApplyCheckParam): Flow<HttpResult2<Any>> = flow {
        // Unlike the other calls, this result is typed Any rather than a BaseReq wrapper, so
        // collectors must cast any payload themselves.
        emit(HttpResult2.Loading)
        val request = CoroutineHttp.getInstance().request(AttendanceService::class.java) {
            applyCheck(param)
        }
        emit(request)
    }

    /**
     * 获取设备编号
     */
    fun getDeviceId(): Flow<HttpResult2<BaseReq<String>>> = flow {
        // Takes no input, so re-collecting repeats the identical request.
        emit(HttpResult2.Loading)
        val request = CoroutineHttp.getInstance().request(AttendanceService::class.java) {
            getDeviceId()
        }
        emit(request)
    }

}
