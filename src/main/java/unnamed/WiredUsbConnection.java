/*
 * Talks to a device over a wired USB port using one of several named byte protocols. The
 * constructor opens a UsbPort on the device connection. connect starts the port and attaches a
 * listener that decodes each incoming chunk with the current protocol and passes the text to
 * onDataReceived. selectProtocol picks the protocol object by name, and the request methods write
 * its start or stop bytes. disconnect closes the port and the connection and clears both
 * references, after which writes are ignored.
 */
package unnamed;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

public class WiredUsbConnection extends Connection {
    public UsbDeviceConnection connection;
    public UsbPort port;

    public WiredUsbConnection(UsbDevice device, UsbDeviceConnection deviceConnection) {
        super("WIRED");
        connection = deviceConnection;
        port = UsbPort.open(device, deviceConnection);
    }


    @Override
    public void disconnect() {
        closePort();
        connection = null;
        port = null;
    }

    @Override
    public void connect() {
        try {
            if (port != null) {
                port.start();
                port.setListener(listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure to start tears the connection down, so port becomes null and later writes
            // do nothing.
            disconnect();
        }
    }

    @Override
    public void requestData() {
        if (protocol != null) {
            // Protocols that need an acknowledgement get their stop bytes here; the rest go
            // through sendRequest. With no protocol chosen, nothing is sent.
            if (protocol.needsAck()) {
                write(protocol.getStopBytes());
            } else {
                sendRequest();
            }
        }
    }

    @Override
    public void requestVersion() {
        Protocol p = this.protocol;
        // Only Loadrite answers a version request with its stop bytes; any other protocol, or
        // none, falls back to requestInfo, which writes start bytes.
        if (p != null && p instanceof LoadriteProtocol) {
            write(p.getStopBytes());
        } else {
            requestInfo();
        }
    }

    @Override
    public void requestInfo() {
        if (protocol != null) {
            write(protocol.getStartBytes());
        }
    }

    @Override
    public void requestAll() {
        // Loadrite gets stop bytes and Terberg gets start bytes; anything else, including no
        // protocol, falls through to requestData, which sends nothing when protocol is null.
        Protocol p = this.protocol;
        if (p != null && p instanceof LoadriteProtocol) {
            write(p.getStopBytes());
        } else if (p != null && p instanceof TerbergIndicatorProtocol) {
            write(p.getStartBytes());
        } else {
            requestData();
        }
    }

    /**
     * Names are matched ignoring case; a name not listed here leaves the current protocol as it
     * was and sends nothing.
     */
    @Override
    public void selectProtocol(String protocolName) {
        // Both names map to the same parser, and init bytes go out only when switching from
        // another protocol or from none, so choosing the current one again sends nothing.
        if (("vws_bin".equalsIgnoreCase(protocolName)) || ("vws_bt".equalsIgnoreCase(protocolName))) {
            Protocol p = this.protocol;
            if (p == null || !(p instanceof VwsIndicatorParser)) {
                p = new VwsIndicatorParser();
                this.protocol = p;

                port.sendBytes(p.getInitBytes());
            }
            return;
        }

        if ("moba_bin".equalsIgnoreCase(protocolName)) {
            Protocol p = this.protocol;
            if (p == null || !(p instanceof MobaBinProtocol)) {
                p = new MobaBinProtocol();
                this.protocol = p;

                port.sendBytes(p.getInitBytes());
            }
            return;
        }

        if ("bn_bin".equalsIgnoreCase(protocolName)) {
            Protocol p = this.protocol;
            if (p == null || !(p instanceof BarryNapperIndicator)) {
                p = new BarryNapperIndicator();
                this.protocol = p;

                port.sendBytes(p.getInitBytes());
            }
            return;
        }

        // These next four names always replace the protocol, even with one of the same kind; of
        // them, only vws_under sends init bytes, and the other three start silently.
        if ("vws_under".equalsIgnoreCase(protocolName)) {
            Protocol p = new TorchDataParser();
            this.protocol = p;

            port.sendBytes(p.getInitBytes());
        } else if ("moba_cloud".equalsIgnoreCase(protocolName)) {
            this.protocol = new MobaCloudProtocol();
        } else if ("precia_molen".equalsIgnoreCase(protocolName)) {
            this.protocol = new PreciaMolenProtocol();
        } else if ("elte".equalsIgnoreCase(protocolName)) {
            this.protocol = new EltProtocol();
        } else if ("loadrite".equalsIgnoreCase(protocolName)) {
            // From here the switch-only-on-change rule of the first three groups applies again.
            Protocol p = this.protocol;
            if (p == null || !(p instanceof LoadriteProtocol)) {
                p = new LoadriteProtocol();
                this.protocol = p;

                port.sendBytes(p.getInitBytes());
            }
        } else if ("amcs_bt".equalsIgnoreCase(protocolName)) {
            Protocol p = this.protocol;
            if (p == null || !(p instanceof AmcsBtProtocol)) {
                p = new AmcsBtProtocol();
                this.protocol = p;

                port.sendBytes(p.getInitBytes());
            }

        } else if ("terberg_bt".equalsIgnoreCase(protocolName)) {
            Protocol p = this.protocol;
            if (p == null || !(p instanceof TerbergIndicatorProtocol)) {
                p = new TerbergIndicatorProtocol();
                this.protocol = p;

                port.sendBytes(p.getInitBytes());
            }
        }
    }

    @Override
    public void write(byte[] bytes) {
        // Writes are skipped when there is no port, as after disconnect or a failed connect.
        if (port != null) {
            port.write(bytes);
        }
    }

    /**
     * Closes the port before the device connection it was opened on; the references stay set here,
     * and disconnect is what clears them.
     */
    public final void closePort() {
        if (port != null) {
            port.close();
        }
        if (connection != null) {
            connection.close();
        }
    }

    /**
     * protocol is read again for each chunk, so a protocol chosen after connect applies to the
     * next data; chunks that arrive with no protocol are dropped.
     */
    public DataListener listener = new DataListener() {
        @Override
        public void onData(byte[] data) {
            if (protocol != null) {
                String s = protocol.decode(data);
                onDataReceived(s);
            }
        }
    };
}
