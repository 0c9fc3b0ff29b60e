// Stand-in for the unavailable com.chanven.lib.cptr pull-to-refresh library: the refresh handler of PtrFrameLayout.
package com.chanven.lib.cptr;

/**
 * Told by a PtrFrameLayout that a refresh has begun (pulled or started by autoRefresh). The frame
 * stays in the refreshing state until refreshComplete() is called.
 */
public abstract class PtrDefaultHandler {
    public abstract void onRefreshBegin(PtrFrameLayout frame);
}
