/*
 * Gson type token that keeps the full generic type Map<String, AnswerRecordItem>, so answer
 * records can be parsed back from JSON.
 */
package com.obroto.module.car.view.activity

import com.google.gson.reflect.TypeToken
import com.obroto.module.car.view.data.AnswerRecordItem

internal class AnswerRecordMapType : TypeToken<Map<String, AnswerRecordItem>>()
