/*
 * Keeps the message link alive in a loop on its own thread: connect, read frames until the stream
 * fails, wait a second, then connect again. mThread marks the live loop. stop clears it,
 * interrupts the thread and closes mSocket to unblock a pending connect or read. Every check
 * compares mThread with the loop's own thread, so an old loop exits and never posts after stop.
 * Each frame is posted to the bus on the main thread, and a functions frame also replaces
 * mDeviceFunctions.
 */
package cn.com.syretix.gosky.features.comm;

import android.util.Log;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import cn.com.syretix.gosky.common.MainThread;
import cn.com.syretix.gosky.eventbus.BusProvider;

/**
 * The message link to the device. While started, a background thread keeps a TCP connection to
 * the device's message port, trying again once a second, and posts each frame (id byte, length
 * byte, payload) on the bus as a TCPMessage.
 */
public class MessageCenter {

    private static final String TAG = "MessageCenter";

    /** The device setting: its host and ports. MediaManager reads it too. */
    public static final String DEVICE_HOST = "127.0.0.1";
    public static final int MESSAGE_PORT = 8800;
    public static final int MEDIA_PORT = 8801;

    /** Id of the frame that lists the function codes the device supports. */
    public static final byte MESSAGE_ID_FUNCTIONS = 2;
    private static final int RETRY_INTERVAL_MS = 1000;

    private static final MessageCenter INSTANCE = new MessageCenter();

    private volatile Thread mThread;
    private volatile Socket mSocket;
    private volatile byte[] mDeviceFunctions;

    public static MessageCenter getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        // A second start while running does nothing.
        if (mThread != null) {
            return;
        }
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                receiveLoop(Thread.currentThread());
            }
        }, TAG);
        mThread.start();
    }

    public synchronized void stop() {
        // Cleared before the interrupt and the close, so the loop sees that mThread is no longer
        // itself and leaves instead of reconnecting.
        Thread thread = mThread;
        mThread = null;
        if (thread != null) {
            thread.interrupt();
        }
        closeSocket();
        // isDeviceSupportFunction answers false again until the device sends a new list.
        mDeviceFunctions = null;
    }

    /**
     * Answers from the last function list the device sent; false before any.
     */
    public boolean isDeviceSupportFunction(byte function) {
        // Read once into a local, so a stop that clears the field during the loop does not matter.
        byte[] functions = mDeviceFunctions;
        if (functions != null) {
            for (byte supported : functions) {
                if (supported == function) {
                    return true;
                }
            }
        }
        return false;
    }

    private void receiveLoop(Thread self) {
        while (mThread == self) {
            try (Socket socket = new Socket()) {
                mSocket = socket;
                // stop may have run before mSocket was set and closed the previous socket instead;
                // this check catches that case.
                if (mThread != self) {
                    break;
                }
                // Connect gives up after the same one second that is used between tries.
                socket.connect(new InetSocketAddress(DEVICE_HOST, MESSAGE_PORT), RETRY_INTERVAL_MS);
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (mThread == self) {
                    // A frame is an id byte, then a length byte read as 0 to 255, then that many
                    // payload bytes. For example, 2 and 3 followed by three bytes is a functions
                    // frame with a 3-byte payload. A closed stream throws EOFException, which
                    // lands in the catch below.
                    byte messageId = in.readByte();
                    byte[] payload = new byte[in.readUnsignedByte()];
                    in.readFully(payload);
                    receive(self, new TCPMessage(messageId, payload));
                }
            } catch (IOException e) {
                Log.d(TAG, "link to the device: " + e);
            }
            try {
                // An interrupt from stop ends the wait and the loop.
                Thread.sleep(RETRY_INTERVAL_MS);
            } catch (InterruptedException e) {
                break;
            }
        }
    }

    private synchronized void receive(Thread self, final TCPMessage message) {
        // Synchronized with stop, so once stop returns no frame from the old loop gets through
        // this check.
        if (mThread != self) {
            return;
        }
        if (message.getMessageId() == MESSAGE_ID_FUNCTIONS) {
            // The payload array itself becomes the function list.
            mDeviceFunctions = message.getPayload();
        }
        // Subscribers get the frame later on the main thread, which may be after stop if it was
        // posted before.
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                BusProvider.getBus().post(message);
            }
        });
    }

    private void closeSocket() {
        Socket socket = mSocket;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                Log.d(TAG, "close: " + e);
            }
        }
    }
}
