// Stand-in for the unavailable cn.finalteam.loadingviewfinal library: the refresh callback of PtrFrameLayout.
package cn.finalteam.loadingviewfinal;

/**
 * Told by a PtrFrameLayout that a refresh has begun; the frame shows it until onRefreshComplete().
 */
public abstract class OnDefaultRefreshListener {
    public abstract void onRefreshBegin(PtrFrameLayout frame);
}
