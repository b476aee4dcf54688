/*
 * Wraps a single Gene; equality and hashing come from that gene.
 */
package com.obroto.lib.coremodel.data.bean

data class GeneData(val gene: Gene)
