package app.dialog;

/**
 * Adds nothing of its own; CollectBannerBinder sets it as the banner's adapter.
 */
public class StringBannerAdapter implements f.q.a.c.a<String> {
}
