package com.obroto.lib.coremodel.http.datasource

/** Data source of PkVM; the screens that hold a PkVM make no calls through it yet. */
class PkDS : BaseDataSource()
