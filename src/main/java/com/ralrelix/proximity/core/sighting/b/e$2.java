/*
 * Callback for the follow-up call made by e$1: on success it casts the result to
 * ResolveTransmittersResponse and hands it to the enclosing e's a, and errors go to access$2300 as
 * in e$1.
 */
package com.ralrelix.proximity.core.sighting.b;

import com.ralrelix.proximity.a_2;
import com.ralrelix.proximity.core.service.protocol.ResolveTransmittersResponse;

final class e$2
  implements a_2
{
  final e outer;

  e$2(e outer)
  {
    this.outer = outer;
  }
  
  @Override
  public final void a(Object result)
  {
    ResolveTransmittersResponse response = (ResolveTransmittersResponse)result;
    this.outer.a(response);
  }
  
  @Override
  public final void a(int errorCode, String message)
  {
    e.access$2300(this.outer, errorCode, message);
  }
}
