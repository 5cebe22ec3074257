// Stand-in for datatransport's backend discovery service (datatransport is not served); its
// manifest meta-data names the backends.
package com.google.android.datatransport.runtime.backends;

public class TransportBackendDiscovery {
}
