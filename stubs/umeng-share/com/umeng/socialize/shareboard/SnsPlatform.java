// Stand-in for U-Share's SnsPlatform (com.umeng.socialize.shareboard): a share-board entry; the
// app reads the picked platform from the SHARE_MEDIA handed beside it.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
