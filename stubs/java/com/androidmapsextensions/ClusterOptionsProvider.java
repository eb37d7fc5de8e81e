// Stand-in for Android Maps Extensions (com.androidmapsextensions): gives the look of a cluster from its markers.
package com.androidmapsextensions;

import java.util.List;

public interface ClusterOptionsProvider {

    ClusterOptions getClusterOptions(List<Marker> markers);
}
