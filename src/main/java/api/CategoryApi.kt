/*
 * Declares the question-bank endpoints. Nearly every call is scoped by a subject and type pair.
 * getExamIds and getIdsByChapter return QuestionInfo lists, whose ids can then be posted to
 * getQuestionsByIds to fetch full QuestionEntity rows. sendAction and clear record or reset
 * per-question marks selected by kind and action, and saveResult posts an exam result.
 */
package api

import com.obroto.lib.coremodel.http.ApiResponse
import com.obroto.lib.coremodel.data.bean.*
import com.obroto.lib.coremodel.data.parm.*
import com.obroto.lib.coremodel.data.req.BaseReq
import retrofit2.http.*
import com.obroto.lib.coremodel.db.entity.QuestionEntity

/** The driving-test question bank. */
interface CategoryApi {
    @POST("category/result")
    suspend fun saveResult(@Body data: ExamResultParam): ApiResponse<BaseReq<Unit>, HttpError>

    @GET("category/records")
    suspend fun getRecords(@Query("subject") subject: String, @Query("type") type: String): ApiResponse<BaseReq<List<RecordInfo>>, HttpError>

    @GET("category/list")
    suspend fun fetchCategories(@Query("subject") subject: String, @Query("type") type: String): ApiResponse<BaseReq<List<CategoryInfo>>, HttpError>

    @GET("category/exam")
    suspend fun getExamIds(@Query("subject") subject: String, @Query("type") type: String): ApiResponse<BaseReq<List<QuestionInfo>>, HttpError>

    /**
     * chapter is nullable, and a null chapter drops the chapter parameter from the query.
     */
    @GET("category/chapter")
    suspend fun getIdsByChapter(
        @Query("subject") subject: String,
        @Query("type") type: String,
        @Query("chapter") chapter: String?
    ): ApiResponse<BaseReq<List<QuestionInfo>>, HttpError>

    /**
     * The ids are posted as a JSON array body, and the answer is parsed straight into the database
     * entity type.
     */
    @POST("category/questions")
    suspend fun getQuestionsByIds(@Body ids: List<String>): ApiResponse<BaseReq<List<QuestionEntity>>, HttpError>

    /**
     * All five parameters are non-null, so each call sends subject, type, kind, action and qid as
     * query parameters on a POST with no body.
     */
    @POST("category/action")
    suspend fun sendAction(
        @Query("subject") subject: String,
        @Query("type") type: String,
        @Query("kind") kind: Int,
        @Query("action") action: Int,
        @Query("qid") qid: String
    ): ApiResponse<BaseReq<Unit>, HttpError>

    /**
     * Takes the same scope as sendAction but without qid.
     */
    @POST("category/clear")
    suspend fun clear(
        @Query("subject") subject: String,
        @Query("type") type: String,
        @Query("kind") kind: Int,
        @Query("action") action: Int
    ): ApiResponse<BaseReq<Unit>, HttpError>

    @GET("category/master")
    suspend fun getMaster(@Query("subject") subject: String, @Query("type") type: String): ApiResponse<BaseReq<CarMasterInfo>, HttpError>
}
