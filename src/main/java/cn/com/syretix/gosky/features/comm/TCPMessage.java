/*
 * Carries one received frame. The payload array is kept and returned as given, so for the
 * functions id it is the same array as MessageCenter's function list.
 */
package cn.com.syretix.gosky.features.comm;

/**
 * One frame from the device: its message id and its payload.
 */
public class TCPMessage {

    private final byte messageId;
    private final byte[] payload;

    public TCPMessage(byte messageId, byte[] payload) {
        this.messageId = messageId;
        this.payload = payload;
    }

    public byte getMessageId() {
        return messageId;
    }

    public byte[] getPayload() {
        return payload;
    }
}
