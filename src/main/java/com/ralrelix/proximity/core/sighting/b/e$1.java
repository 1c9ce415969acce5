/*
 * Callback for a transmitter-resolve request. On success it passes the response to the enclosing e
 * and then makes a second call on e's f with the same request, whose reply goes to e$2.
 */
package com.ralrelix.proximity.core.sighting.b;

import com.ralrelix.proximity.a_2;
import com.ralrelix.proximity.core.service.protocol.ResolveTransmittersRequest;
import com.ralrelix.proximity.core.service.protocol.ResolveTransmittersResponse;

// Applies the resolved transmitters, then passes the same request on to the service's second call
final class e$1
  implements a_2
{
  final e outer;
  final ResolveTransmittersRequest request;

  e$1(e outer, ResolveTransmittersRequest request)
  {
    this.outer = outer;
    this.request = request;
  }
  
  @Override
  public final void a(Object result)
  {
    // The cast assumes the success result is a ResolveTransmittersResponse; any other type throws
    // ClassCastException.
    ResolveTransmittersResponse response = (ResolveTransmittersResponse)result;
    this.outer.a(response);
    this.outer.f.b(this.request, new e$2(this.outer));
  }
  
  @Override
  public final void a(int errorCode, String message)
  {
    // Failures are forwarded unchanged through access$2300.
    e.access$2300(this.outer, errorCode, message);
  }
}
