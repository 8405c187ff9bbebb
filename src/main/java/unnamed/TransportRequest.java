/*
 * Binds a send context, transport name, payload encoding and transformer into an event transport.
 * Each send wraps the event with those values in a freshly built SendRequest. It then passes that
 * request and the caller's completion callback to the TransportSender.
 */
package unnamed;

public final class TransportRequest<T> implements EventTransport<T> {

  public final SendContext contextProvider;
  public final String transportName;
  public final PayloadEncoding encoding;
  public final PayloadTransformer<T, byte[]> transformer;
  public final TransportSender transport;

  public TransportRequest(
      SendContext contextProvider,
      String transportName,
      PayloadEncoding encoding,
      PayloadTransformer<T, byte[]> transformer,
      TransportSender transport) {
    this.contextProvider = contextProvider;
    this.transportName = transportName;
    this.encoding = encoding;
    this.transformer = transformer;
    this.transport = transport;
  }

  @Override
  public void send(TransportEvent<T> event, SendCallback onComplete) {
    transport.send(
        SendRequest.builder()
            .setContext(contextProvider)
            .setEvent(event)
            .setTransportName(transportName)
            .setTransformer(transformer)
            .setEncoding(encoding)
            .build(),
        onComplete);
  }

  @Override
  public void sendIgnoringResult(TransportEvent<T> event) {
    // Passes a callback that ignores its argument, so any outcome reported to it, failures
    // included, is dropped.
    send(event, exception -> {});
  }
}
