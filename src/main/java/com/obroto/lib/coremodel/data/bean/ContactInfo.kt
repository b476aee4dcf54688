/*
 * Holds a contact record: an id, an anonyTotal string and an optional EnterpriseInfo.
 */
package com.obroto.lib.coremodel.data.bean

data class ContactInfo(

	var anonyTotal: String? = null,

	var ep: EnterpriseInfo? = null,

	var id: String? = null

)
