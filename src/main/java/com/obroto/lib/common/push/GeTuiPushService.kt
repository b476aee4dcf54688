/*
 * Subclasses the GeTui SDK push service without adding any behaviour.
 */
package com.obroto.lib.common.push

import com.igexin.sdk.PushService

class GeTuiPushService : PushService()
