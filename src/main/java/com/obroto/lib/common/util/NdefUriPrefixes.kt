package com.obroto.lib.common.util

/**
 * The URI identifier codes of the NFC Forum URI record: the first payload byte of a URI record
 * names the prefix the rest of the URI goes after.
 */
object NdefUriPrefixes {
    private val prefixes = listOf(
        "", "http://www.", "https://www.", "http://", "https://", "tel:", "mailto:",
        "ftp://anonymous:anonymous@", "ftp://ftp.", "ftps://", "sftp://", "smb://", "nfs://",
        "ftp://", "dav://", "news:", "telnet://", "imap:", "rtsp://", "urn:", "pop:", "sip:",
        "sips:", "tftp:", "btspp://", "btl2cap://", "btgoep://", "tcpobex://", "irdaobex://",
        "file://", "urn:epc:id:", "urn:epc:tag:", "urn:epc:pat:", "urn:epc:raw:", "urn:epc:",
        "urn:nfc:"
    )

    fun prefixMap(): Map<Byte, String> = prefixes.withIndex().associate { it.index.toByte() to it.value }
}
