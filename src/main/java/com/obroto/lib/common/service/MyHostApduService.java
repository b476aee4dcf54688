/*
 * Emulates an NFC tag for a reader. An NDEF message is serialized with a two-byte length prefix
 * into ndefBytes, and processCommandApdu serves it through a small state machine. A select command
 * must come first; one of two read-start commands then decides whether later read-binary commands
 * return HEADER or ndefBytes. onCreate stores a default message, onStartCommand can replace it
 * from intent extras, and onDeactivated clears the session flags.
 */
package com.obroto.lib.common.service;

import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;
import android.util.Log;

import java.util.Arrays;

import com.obroto.lib.common.util.ByteUtilKt;

public class MyHostApduService extends HostApduService {

    public static final byte[] SELECT_APDU = new byte[]{};
    public static final byte[] READ_START_APDU = new byte[]{};
    public static final byte[] READ_DATA_APDU = new byte[]{};
    public static final byte[] HEADER = new byte[]{};
    public static final byte[] SUCCESS_SW = new byte[]{};
    public static final byte[] FAILURE_SW = new byte[]{};

    /**
     * Holds the stored message with its length prefix. storeMessage replaces it whole, and
     * processCommandApdu reads it by offset.
     */
    public byte[] ndefBytes;
    public boolean aidSelected;
    /**
     * At most one of readingHeader and readingData is true, since every place that sets one clears
     * the other.
     */
    public boolean readingHeader;
    public boolean readingData;

    public MyHostApduService() {

    }

    public final NdefMessage createDefaultMessage() {
        NdefMessage message = null;

        // Create NDEF record as URL
        NdefRecord uriRecord = NdefRecord.createUri("https://tag.example/nfc.html?q=1D06FD47131080");

        // Create a generic NDEF record with the package name of the application
        NdefRecord androidRecord = NdefRecord.createApplicationRecord("com.jalralix.android");

        // Create an external-type NDEF record with an empty payload
        byte[] payload = "".getBytes();
        NdefRecord appRecord = NdefRecord.createExternal("ohos.com", "pkg", payload);
        message = new NdefMessage(new NdefRecord[]{uriRecord, androidRecord, appRecord});

        return message;
    }

    public final NdefMessage createTextMessage(String payload) {
        // An empty payload yields null instead of a message, and callers skip storing null, so the
        // previous ndefBytes stay in place.
        if (payload.length() == 0) return null;
        NdefRecord textRecord = NdefRecord.createTextRecord("", payload);

        return new NdefMessage(textRecord);
    }

    public final NdefMessage createUriMessage(String payload) {
        // As with text, an empty URL leaves the stored message unchanged.
        if (payload.length() == 0) return null;
        NdefRecord uriRecord = NdefRecord.createUri(payload);

        return new NdefMessage(uriRecord);
    }

    public final void storeMessage(NdefMessage message) {
        if (message == null) return;

        // Get NDEF message byte[]
        byte[] messageBytes = message.toByteArray();
        // NDEF message length
        int length = messageBytes.length;

        // Two extra bytes hold the big-endian message length ahead of the message. For a 300-byte
        // message, ndefBytes[0] = (300 & 0xff00) / 256 = 1 and ndefBytes[1] = 300 & 0xff = 0x2C,
        // and the message follows from index 2.
        ndefBytes = new byte[length + 2];

        byte[] lengthBytes = new byte[2];
        lengthBytes[0] = (byte)((length & 0xff00) / 256);
        lengthBytes[1] = (byte)(length & 0xff);
        ndefBytes[0] = lengthBytes[0];
        ndefBytes[1] = lengthBytes[1];

        // Copy the NDEF message byte[] into ndefBytes
        System.arraycopy(messageBytes, 0, ndefBytes, 2, messageBytes.length);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The flags start cleared so a reader must select before any read succeeds. The default
        // message is stored here so reads have data even if onStartCommand never runs.
        aidSelected = false;
        readingHeader = false;
        readingData = false;

        NdefMessage message = createDefaultMessage();
        storeMessage(message);
    }

    @Override
    public void onDeactivated(int reason) {
        // Only the session flags are reset; ndefBytes survives, so the next reader gets the same
        // message.
        aidSelected = false;
        readingHeader = false;
        readingData = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NdefMessage message = null;

        // Extras are handled in this order, and each successful one overwrites ndefBytes, so the
        // last present one wins. For example, ndefMessage plus ndefUrl ends up serving the URL.
        if (intent != null) {
            if (intent.hasExtra("ndefMessage")) {
                message = createTextMessage(intent.getStringExtra("ndefMessage"));
                if (message != null)
                    storeMessage(message);
            }

            if (intent.hasExtra("ndefUrl")) {
                message = createUriMessage(intent.getStringExtra("ndefUrl"));
                if (message != null)
                    storeMessage(message);
            }
            if (intent.hasExtra("ndefMultiRecord")) {
                message = createDefaultMessage();
                if (message != null)
                    storeMessage(message);
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
        Log.d("MyHostApduService", "commandApdu: " + ByteUtilKt.toHexString(commandApdu));

        // APDU Select Application
        if (Arrays.equals(SELECT_APDU, commandApdu)) {
            // Selecting restarts the session: any read mode chosen earlier is dropped, and a
            // read-start command is needed again.
            aidSelected = true;
            readingHeader = false;
            readingData = false;
            byte[] responseApdu = SUCCESS_SW;
            Log.d("MyHostApduService", "responseApdu: " + ByteUtilKt.toHexString(responseApdu));
            return responseApdu;
        } else if (aidSelected && Arrays.equals(READ_START_APDU, commandApdu)) {
            readingHeader = true;
            readingData = false;
            byte[] responseApdu = SUCCESS_SW;
            Log.d("MyHostApduService", "responseApdu: " + ByteUtilKt.toHexString(responseApdu));
            return responseApdu;
        } else if (aidSelected && Arrays.equals(READ_DATA_APDU, commandApdu)) {
            readingHeader = false;
            readingData = true;
            byte[] responseApdu = SUCCESS_SW;
            Log.d("MyHostApduService", "responseApdu: " + ByteUtilKt.toHexString(responseApdu));
            return responseApdu;
        } else if (aidSelected && commandApdu != null && commandApdu.length >= 5
                && commandApdu[0] == (byte)0x00 && commandApdu[1] == (byte)0xB0) {
            // Bytes 2 and 3 form a big-endian offset and byte 4 the requested length, so 00 B0 00
            // 02 0F reads 15 bytes from offset 2.
            int offset = (commandApdu[2] & 0xff)*256 + (commandApdu[3] & 0xff);
            int length = commandApdu[4] & 0xff;
            byte[] responseApdu = new byte[length + SUCCESS_SW.length];
            // The header is served only whole, from offset 0 with exactly its own length; partial
            // header reads fall through to failure.
            if (readingHeader && offset == 0 && length == HEADER.length) {
                System.arraycopy(HEADER, offset, responseApdu, 0, length);
                System.arraycopy(SUCCESS_SW, 0, responseApdu, length, SUCCESS_SW.length);
                Log.d("MyHostApduService", "responseApdu: " + ByteUtilKt.toHexString(responseApdu));
                return responseApdu;
            } else if (readingData && ndefBytes != null && offset + length <= ndefBytes.length) {
                System.arraycopy(ndefBytes, offset, responseApdu, 0, length);
                System.arraycopy(SUCCESS_SW, 0, responseApdu, length, SUCCESS_SW.length);
                Log.d("MyHostApduService", "responseApdu: " + ByteUtilKt.toHexString(responseApdu));
                return responseApdu;
            }
        }

        // Every unmatched case ends here: unknown commands, reads before selection, and reads
        // outside the chosen mode or range.
        byte[] responseApdu = FAILURE_SW;
        Log.d("MyHostApduService", "responseApdu: " + ByteUtilKt.toHexString(responseApdu));
        return responseApdu;
    }

}
