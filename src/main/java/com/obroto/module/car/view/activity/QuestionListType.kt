/*
 * Gson type token that keeps the generic type List<QuestionInfo>, so a question list can be parsed
 * back from JSON.
 */
package com.obroto.module.car.view.activity

import com.google.gson.reflect.TypeToken
import com.obroto.lib.coremodel.data.bean.QuestionInfo

internal class QuestionListType : TypeToken<List<QuestionInfo>>()
