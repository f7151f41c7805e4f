package com.gitee.syvitia.basic.utils.socket;

import com.gitee.syvitia.basic.constant.LongDbConstant;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.Channel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Title LongDB
 */
public class SocketUtils {

    private static final Logger logger = LoggerFactory.getLogger(SocketUtils.class);

    /**
     * 向集合中每个元素发送消息
     */
    public static void sendToClient(Selector selector, String content) throws IOException {
        Channel targetChannel;
        // Only SocketChannel keys get the message, so a ServerSocketChannel registered on the same
        // selector is skipped.
        for (SelectionKey key : selector.keys()) {
            targetChannel = key.channel();
            if (targetChannel instanceof SocketChannel) {
                SocketChannel dest = (SocketChannel) targetChannel;
                sendToClient(dest, content);
            }
        }
    }

    /**
     * 向客户端发送消息
     */
    public static void sendToClient(SocketChannel channel, String data) throws IOException {
        try {
            // Failures are logged rather than thrown, so one broken client does not stop the loop
            // over the remaining keys. A non-blocking channel may take only part of the bytes in
            // one write, so writing goes on until none are left.
            ByteBuffer buffer = LongDbConstant.charset.encode(data);
            while (buffer.hasRemaining()) {
                channel.write(buffer);
            }
        } catch (Exception e) {
            logger.error("Socket\u53d1\u9001\u6570\u636e\u5f02\u5e38\uff1a" + e.getMessage());
        }
    }

    /**
     * 接收每个消息
     */
    public static String receiveEachData(SocketChannel socketChannel, int buffSize) throws IOException {
        StringBuffer content = new StringBuffer("");
        ByteBuffer buffer = ByteBuffer.allocate(buffSize);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            // Stops when a read returns 0 (nothing pending) or -1 (end of stream); returns an
            // empty string if nothing arrived.
            while (socketChannel.read(buffer) > 0) {
                // Gathers the bytes just read; they are decoded once after the loop, so a
                // character split across two reads stays whole.
                buffer.flip();
                bytes.write(buffer.array(), 0, buffer.limit());
                buffer.clear();
            }
        } catch (Exception e) {
            // Returns whatever was gathered before the failure.
            logger.error("\u8bfb\u53d6\u8bf7\u6c42\u6570\u636e\u5f02\u5e38\uff1a" + e.getMessage());
        }
        content.append(LongDbConstant.charset.decode(ByteBuffer.wrap(bytes.toByteArray())));
        buffer.clear();
        return content.toString();
    }
}
