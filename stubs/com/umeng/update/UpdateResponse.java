// Stand-in for the Umeng update SDK's answer, which can't be had here.
package com.umeng.update;

public class UpdateResponse {
}
