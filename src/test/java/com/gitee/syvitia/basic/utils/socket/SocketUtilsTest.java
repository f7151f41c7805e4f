/*
 * Tests SocketUtils over loopback channels. One test sends text to every client registered on a
 * selector, and the other sends text far larger than one non-blocking write takes. In both,
 * receiveEachData reads in 2,048-byte chunks until the sending side shuts its output down, and it
 * has to rebuild characters whose bytes span chunks.
 */
package com.gitee.syvitia.basic.utils.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.concurrent.FutureTask;

import org.junit.Test;

public class SocketUtilsTest {

	@Test(timeout = 10000)
	public void everyClientOnSelectorReceivesWholeText() throws Exception {
		String text = "中国龙".repeat(700);
		try (Selector selector = Selector.open();
				ServerSocketChannel server = ServerSocketChannel.open();
				SocketChannel first = SocketChannel.open();
				SocketChannel second = SocketChannel.open()) {
			// Port 0 lets the system pick a free port.
			server.bind(new InetSocketAddress("127.0.0.1", 0));
			SocketChannel[] clients = {first, second};
			SocketChannel[] peers = new SocketChannel[2];
			for (int i = 0; i < 2; i++) {
				clients[i].connect(server.getLocalAddress());
				peers[i] = server.accept();
				peers[i].configureBlocking(false);
				// Each accepted peer is made non-blocking and registered for reads, so
				// sendToClient finds it among the selector's keys.
				peers[i].register(selector, SelectionKey.OP_READ);
			}
			// the server's own key is skipped
			server.configureBlocking(false);
			server.register(selector, SelectionKey.OP_ACCEPT);
			try {
				SocketUtils.sendToClient(selector, text);
				for (int i = 0; i < 2; i++) {
					// Shutting down output after the send lets receiveEachData reach end of stream
					// and return.
					peers[i].shutdownOutput();
					// 2,048-byte reads cut the 6,300 bytes inside characters
					assertEquals(text, SocketUtils.receiveEachData(clients[i], 2048));
				}
			} finally {
				peers[0].close();
				peers[1].close();
			}
		}
	}

	@Test(timeout = 10000)
	public void textLongerThanSendBufferArrivesWhole() throws Exception {
		String text = "中国龙".repeat(1 << 20);
		try (ServerSocketChannel server = ServerSocketChannel.open(); SocketChannel client = SocketChannel.open()) {
			server.bind(new InetSocketAddress("127.0.0.1", 0));
			client.connect(server.getLocalAddress());
			try (SocketChannel peer = server.accept()) {
				peer.configureBlocking(false);
				// The client reads on another thread during the send, since the send cannot finish
				// until the client drains the socket buffers.
				FutureTask<String> received = new FutureTask<String>(() -> SocketUtils.receiveEachData(client, 2048));
				new Thread(received).start();
				// 9 MiB is more than one non-blocking write takes
				SocketUtils.sendToClient(peer, text);
				peer.shutdownOutput();
				String got = received.get();
				assertEquals(text.length(), got.length());
				// assertTrue on equals keeps a failure from printing two strings of several
				// million characters.
				assertTrue(text.equals(got));
			}
		}
	}
}
