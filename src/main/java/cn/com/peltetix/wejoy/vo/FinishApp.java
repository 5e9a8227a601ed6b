/*
 * Wraps one boolean that must be given at construction, since no no-argument constructor exists,
 * and can be changed later.
 */
package cn.com.peltetix.wejoy.vo;

/* 结束APP
 */
public class FinishApp {
   private boolean finishApp;

    public FinishApp(boolean finishApp) {
        this.finishApp = finishApp;
    }

    public boolean isFinishApp() {
        return finishApp;
    }

    public void setFinishApp(boolean finishApp) {
        this.finishApp = finishApp;
    }
}
