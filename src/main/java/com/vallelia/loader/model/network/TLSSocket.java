/*
 * SSLSocketFactory wrapper that has a default TLS context's factory create each socket, then
 * limits any resulting SSLSocket to TLSv1.1 and TLSv1.2. setSSLSocketFactory has to run first,
 * because delegate starts null and every other method uses it.
 */
package com.vallelia.loader.model.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TLSSocket extends SSLSocketFactory {
    private static final String CERTIFICATE_TYPE = "BKS";
    private SSLSocketFactory delegate;

    /**
     * Non-SSL sockets and null pass through unchanged; on an SSLSocket the enabled list is
     * replaced, and the platform throws IllegalArgumentException if it does not support either
     * name.
     */
    private Socket enableTLSOnSocket(Socket socket) {
        if(socket != null && socket instanceof SSLSocket) {
            ((SSLSocket)socket).setEnabledProtocols(new String[]{"TLSv1.1", "TLSv1.2"});
        }

        return socket;
    }

    /**
     * The socket is still unconnected, so the protocol list is already in place before connect.
     */
    public Socket createSocket() throws IOException {
        return this.enableTLSOnSocket(this.delegate.createSocket());
    }

    public Socket createSocket(String host, int port) throws IOException {
        return this.enableTLSOnSocket(this.delegate.createSocket(host, port));
    }

    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return this.enableTLSOnSocket(this.delegate.createSocket(host, port, localHost, localPort));
    }

    public Socket createSocket(InetAddress host, int port) throws IOException {
        return this.enableTLSOnSocket(this.delegate.createSocket(host, port));
    }

    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return this.enableTLSOnSocket(this.delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Layers TLS over the existing socket s; with autoClose true, closing the returned socket also
     * closes s.
     */
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return this.enableTLSOnSocket(this.delegate.createSocket(s, host, port, autoClose));
    }

    /**
     * Cipher suites come straight from the delegate; only the protocol list is narrowed.
     */
    @Override
    public String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    public void setSSLSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null arguments make the context use the default key managers, trust managers and
            // random source.
            sslContext.init(null, null, null);
            this.delegate = sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {

        }
    }
}
