/*
 * Holds user and app settings as fifteen typed properties (counters, flags and strings), each
 * backed by its own static MmkvDelegate created with a default value and a value class. Every
 * getter and setter passes its delegate the current object and the KProperty stored at a fixed
 * index of $$delegatedProperties, so the delegate can tell which property is being accessed. The
 * delegate fields with initializers are built first, in declaration order. The trailing static
 * block then fills the property array, creates INSTANCE and builds aliPaySwitchDelegate last.
 */
package ralleRia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

import app.mmkv.MmkvDelegate;

public final class UserInfo2 {

    /**
     * Starts at 0, the default for a static int, and is not touched anywhere in this class.
     */
    public static int sequence;

    /**
     * Assigned in the static block only after $$delegatedProperties is filled, so the property
     * array is ready before this instance exists.
     */
    public static final UserInfo2 INSTANCE;

    /**
     * The constructor does nothing because the class has no instance fields; every value lives
     * behind the static delegates.
     */
    public UserInfo2() {

    }

    /**
     * Integer counter defaulting to 0, accessed with the property reference at index 0.
     */
    public static final MmkvDelegate remainNumDelegate = new MmkvDelegate<>(0, Integer.class, new Function0() {
        // Name supplier handed to the delegate: the instance initializer sets this final field to
        // null, so invoke returns null on every call. Every delegate in this class gets a supplier
        // of this same form.
        private final String name;

        @Override
        public  final String invoke() {
            return this.name;
        }
        {
            this.name = null;
        }
    });

    /**
     * Integer defaulting to 0, accessed through index 1.
     */
    public static final MmkvDelegate vipLevelDelegate = new MmkvDelegate<>(0, Integer.class, new Function0() {
        private final String name;

        @Override
        public  final String invoke() {
            return this.name;
        }
        {
            this.name = null;
        }
    });

    public final void setVipLevel(int i) {
        // Index 1 must match the vipLevel entry of the array built in the static block;
        // getVipLevel further down uses the same index.
        vipLevelDelegate.setValue(this, $$delegatedProperties[1], i);
    }

    /**
     * Integer defaulting to -1 rather than the 0 used by the other two counters, accessed through
     * index 2.
     */
    public static final MmkvDelegate memberStatusDelegate = new MmkvDelegate<>(-1, Integer.class, new Function0() {
        private final String name;

        @Override
        public final String invoke() {
            return this.name;
        }
        {
            this.name = null;
        }
    });


    public final int getMemberStatus() {
        // The delegate returns Object. It is cast to Number and narrowed with intValue, so a null
        // result would throw NullPointerException.
        return ((Number) memberStatusDelegate.getValue(this, $$delegatedProperties[2])).intValue();
    }

    /**
     * Boolean defaulting to false, accessed through index 3.
     */
    public static final MmkvDelegate isLoginDelegate = new MmkvDelegate<>(false, Boolean.class, new Function0() {
        private final String name;

        @Override
        public final String invoke() {
            return this.name;
        }
        {
            this.name = null;
        }
    });

    public final boolean isLogin() {
        // Unboxing the cast Boolean throws NullPointerException if the delegate returns null.
        return ((Boolean) isLoginDelegate.getValue(this, $$delegatedProperties[3])).booleanValue();
    }

    /**
     * Boolean defaulting to true, accessed through index 4.
     */
    public static final MmkvDelegate isFirstDelegate = new MmkvDelegate<>(true, Boolean.class, new Function0() {
        private final String name;

        @Override
        public final String invoke() {
            return this.name;
        }
        {
            this.name = null;
        }
    });

    /**
     * Has no initializer here. It is assigned at the very end of the static block with default
     * true and is accessed through index 5.
     */
    public static final MmkvDelegate aliPaySwitchDelegate;

    /**
     * Boolean defaulting to true, accessed through index 6.
     */
    public static final MmkvDelegate wechatPaySwitchDelegate = new MmkvDelegate<>(true, Boolean.class, new Function0() {
        private final String name;

        @Override
        public  final String invoke() {
            return this.name;
        }
        {
            this.name = null;
        }
    });

    /**
     * Boolean defaulting to false, accessed through index 7.
     */
    public static final MmkvDelegate idVerifySwitchDelegate = new MmkvDelegate<>(false, Boolean.class, new Function0() {

        private final String name;

        @Override
        public final String invoke() {
            return this.name;
        }
        {
            this.name = null;
        }
    });

    /**
     * Boolean defaulting to false, accessed through index 8.
     */
    public static final MmkvDelegate isForeverVipDelegate = new MmkvDelegate<>(false, Boolean.class, new Function0() {

        private final String name;

        @Override
        public final String invoke() {
            return this.name;
        }
        {
            this.name = null;
        }
    });

    public final void setForeverVip(boolean z) {
        isForeverVipDelegate.setValue(this, $$delegatedProperties[8], z);
    }

    /**
     * Boolean defaulting to true, accessed through index 9.
     */
    public static final MmkvDelegate isFirstShowDelegate = new MmkvDelegate<>(true, Boolean.class, new Function0() {

        private final String name;

        @Override
        public final String invoke() {
            return this.name;
        }
        {
            this.name = null;
        }
    });

    /**
     * String defaulting to the empty string, accessed through index 10.
     */
    public static final MmkvDelegate nicknameDelegate = new MmkvDelegate<>("", String.class, new Function0() {

        private final String name;

        @Override
        public final String invoke() {
            return this.name;
        }
        {
            this.name = null;
        }
    });
    public final void setNickname(String str) {
        // Kotlin's parameter check throws on a null argument before the delegate is reached. The
        // other String setters in this class make no such check.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        nicknameDelegate.setValue(this, $$delegatedProperties[10], str);
    }

    /**
     * String defaulting to the empty string, accessed through index 11, whose reference is named
     * "OAID".
     */
    public static final MmkvDelegate oaidDelegate = new MmkvDelegate<>("", String.class, new Function0() {

        private final String name;

        @Override
        public final String invoke() {
            return this.name;
        }

        {
            this.name = null;
        }
    });

    public final String getOAID() {
        return (String) oaidDelegate.getValue(this, $$delegatedProperties[11]);
    }

    /**
     * String defaulting to the empty string, accessed through index 12.
     */
    public static final MmkvDelegate authorizationDelegate = new MmkvDelegate<>("", String.class, new Function0() {

        private final String name;

        @Override
        public final String invoke() {
            return this.name;
        }
        {
            this.name = null;
        }
    });

    /**
     * String defaulting to the empty string, accessed through index 13.
     */
    public static final MmkvDelegate avatarUrlDelegate = new MmkvDelegate<>("", String.class, new Function0() {

        private final String name;

        @Override
        public final String invoke() {
            return this.name;
        }
        {
            this.name = null;
        }
    });

    /**
     * String defaulting to the empty string, accessed through index 14, the last slot of the
     * fifteen-entry array.
     */
    public static final MmkvDelegate anonymousDeviceIdDelegate = new MmkvDelegate<>("", String.class, new Function0() {

        private final String name;

        @Override
        public final String invoke() {
            return this.name;
        }
        {
            this.name = null;
        }
    });

    /**
     * Shared read path: looks up the KProperty at position i and passes it, with this object, to
     * the given delegate. The index must lie in 0..14, or ArrayIndexOutOfBoundsException is
     * thrown. It must also match the delegate, or the delegate receives another property's
     * reference.
     */
    private Object get(MmkvDelegate d, int i) {
        return d.getValue(this, $$delegatedProperties[i]);
    }

    /**
     * Write counterpart of get. Callers box primitives before the call, so setRemainNum(5) passes
     * Integer 5 together with properties[0] to remainNumDelegate.
     */
    private void set(MmkvDelegate d, int i, Object v) {
        d.setValue(this, $$delegatedProperties[i], v);
    }

    /**
     * Compact accessors built on the helpers. Each index here matches the one used by the longhand
     * accessors above; for example, vipLevel uses 1 in both setVipLevel and getVipLevel.
     */
    public final int getRemainNum() { return ((Number) get(remainNumDelegate, 0)).intValue(); }
    public final void setRemainNum(int i) { set(remainNumDelegate, 0, i); }
    public final int getVipLevel() { return ((Number) get(vipLevelDelegate, 1)).intValue(); }
    public final void setMemberStatus(int i) { set(memberStatusDelegate, 2, i); }
    public final void setLogin(boolean z) { set(isLoginDelegate, 3, z); }
    /**
     * The Boolean cast is auto-unboxed to the primitive return type, so a null from the delegate
     * would throw NullPointerException.
     */
    public final boolean isFirst() { return (Boolean) get(isFirstDelegate, 4); }
    public final void setFirst(boolean z) { set(isFirstDelegate, 4, z); }
    public final boolean getAliPaySwitch() { return (Boolean) get(aliPaySwitchDelegate, 5); }
    public final void setAliPaySwitch(boolean z) { set(aliPaySwitchDelegate, 5, z); }
    public final boolean getWechatPaySwitch() { return (Boolean) get(wechatPaySwitchDelegate, 6); }
    public final void setWechatPaySwitch(boolean z) { set(wechatPaySwitchDelegate, 6, z); }
    public final boolean getIdVerifySwitch() { return (Boolean) get(idVerifySwitchDelegate, 7); }
    public final void setIdVerifySwitch(boolean z) { set(idVerifySwitchDelegate, 7, z); }
    public final boolean isForeverVip() { return (Boolean) get(isForeverVipDelegate, 8); }
    public final boolean isFirstShow() { return (Boolean) get(isFirstShowDelegate, 9); }
    public final void setFirstShow(boolean z) { set(isFirstShowDelegate, 9, z); }
    public final String getNickname() { return (String) get(nicknameDelegate, 10); }
    /**
     * Unlike setNickname, no null check is made before the value reaches the delegate.
     */
    public final void setOAID(String s) { set(oaidDelegate, 11, s); }
    public final String getAuthorization() { return (String) get(authorizationDelegate, 12); }
    public final void setAuthorization(String s) { set(authorizationDelegate, 12, s); }
    public final String getAvatarUrl() { return (String) get(avatarUrlDelegate, 13); }
    public final void setAvatarUrl(String s) { set(avatarUrlDelegate, 13, s); }
    public final String getAnonymousDeviceId() { return (String) get(anonymousDeviceIdDelegate, 14); }
    public final void setAnonymousDeviceId(String s) { set(anonymousDeviceIdDelegate, 14, s); }

    // 属性数组，用于存储对象的各种属性
    public static final KProperty<Object>[] $$delegatedProperties;

    // 静态初始化块，初始化$$delegatedProperties属性
    static {
        // 定义一个数组，用于存储各种属性
        KProperty<Object>[] properties = new KProperty[15];

        // 定义一个属性属性为remainNum的可读写属性
        properties[0] = new MutablePropertyReference1Impl(UserInfo2.class, "remainNum", "getRemainNum()I", 0);


        // 定义属性vipLevel
        properties[1] = new MutablePropertyReference1Impl(UserInfo2.class, "vipLevel", "getVipLevel()I", 0);

        // 定义属性memberStatus
        properties[2] = new MutablePropertyReference1Impl(UserInfo2.class, "memberStatus", "getMemberStatus()I", 0);

        // 定义属性isLogin
        properties[3] = new MutablePropertyReference1Impl(UserInfo2.class, "isLogin", "isLogin()Z", 0);

        // 定义属性isFirst
        properties[4] = new MutablePropertyReference1Impl(UserInfo2.class, "isFirst", "isFirst()Z", 0);

        // 定义属性aliPaySwitch
        properties[5] = new MutablePropertyReference1Impl(UserInfo2.class, "aliPaySwitch", "getAliPaySwitch()Z", 0);

        // 定义属性wechatPaySwitch
        properties[6] = new MutablePropertyReference1Impl(UserInfo2.class, "wechatPaySwitch", "getWechatPaySwitch()Z", 0);

        // 定义属性idVerifySwitch
        properties[7] = new MutablePropertyReference1Impl(UserInfo2.class, "idVerifySwitch", "getIdVerifySwitch()Z", 0);

        // 定义属性isForeverVip
        properties[8] = new MutablePropertyReference1Impl(UserInfo2.class, "isForeverVip", "isForeverVip()Z", 0);

        // 定义属性isFirstShow
        properties[9] = new MutablePropertyReference1Impl(UserInfo2.class, "isFirstShow", "isFirstShow()Z", 0);

        // 定义属性nickname
        properties[10] = new MutablePropertyReference1Impl(UserInfo2.class, "nickname", "getNickname()Ljava/lang/String;", 0);

        // 定义属性OAID
        properties[11] = new MutablePropertyReference1Impl(UserInfo2.class, "OAID", "getOAID()Ljava/lang/String;", 0);

        // 定义属性authorization
        properties[12] = new MutablePropertyReference1Impl(UserInfo2.class, "authorization", "getAuthorization()Ljava/lang/String;", 0);

        // 定义属性avatarUrl
        properties[13] = new MutablePropertyReference1Impl(UserInfo2.class, "avatarUrl", "getAvatarUrl()Ljava/lang/String;", 0);

        // 定义属性anonymousDeviceId
        properties[14] = new MutablePropertyReference1Impl(UserInfo2.class, "anonymousDeviceId", "getAnonymousDeviceId()Ljava/lang/String;", 0);

        // 将数组赋值给$$delegatedProperties属性
        $$delegatedProperties = properties;

        // 单例实例
        INSTANCE = new UserInfo2();

        // Runs after the array and INSTANCE are set, which makes aliPaySwitchDelegate the last
        // static field assigned. Its supplier returns null like all the others.
        Class<Boolean> cls = Boolean.class;
        MmkvDelegate mmkvDelegate = new MmkvDelegate<>(true, cls, new Function0<String>(){
            private String name;
            {
                this.name = null;
            }

            @Override
            public String invoke() {
                return this.name;
            }
        });
        aliPaySwitchDelegate = mmkvDelegate;

    }
}
