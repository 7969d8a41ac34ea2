package app.video;

import com.eltatec.cn.model.bean.AliPayOrder;

public final class AlipayOrderCallback extends O0ooOu22cO0ooOu848u22c.O0o0ou16fO0o0ou37bu16f_2
        implements O0oOu227O0oOu27cu227.O0o0ou16fO0o0ou37bu16f_2 {
    public final VipPayPresenter presenter;

    public AlipayOrderCallback(VipPayPresenter vipPayPresenter) {
        super(1);
        this.presenter = vipPayPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((AliPayOrder) obj);
        return ooo0ou208ooo0ou2b9u208.O0o00u16cO0o00u339u16c_2.oOooOęoOooOၑę;
    }

    /**
     * Runs once the Alipay order body is ready. Each call starts a new thread so the blocking SDK
     * call never runs on the caller's thread.
     */
    public final void invoke(AliPayOrder aliPayOrder) {
        O0ooOu22cO0ooOu848u22c.O0o00u16cO0o00u339u16c_2.O00ooťO00ooӂť(aliPayOrder, "it");
        // The Alipay SDK call blocks, so it runs on its own thread
        new Thread(new AlipayPayTask(this.presenter, aliPayOrder)).start();
    }
}
