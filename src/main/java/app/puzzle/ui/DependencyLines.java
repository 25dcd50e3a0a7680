/*
 * Holds Gradle dependency declarations as plain strings. They cover jar and aar files from a local
 * libs folder, several local project modules, and remote artifacts with fixed coordinates. Each
 * entry keeps its leading indentation and any trailing Groovy comment as part of the text, so the
 * strings match build-script lines exactly. Nothing in this class parses or uses the values.
 */
package app.puzzle.ui;

public final class DependencyLines {
    /**
     * The array reference is final but its elements can still be reassigned. The last entry is not
     * a declaration but a Groovy if-line that tests a line for 'implementation'.
     */
    public static final String[] dependencyLines = {
            "    implementation fileTree(dir: 'libs', include: ['*.jar' , '*.aar'])",
            "    implementation 'androidx.appcompat:appcompat:1.2.0'",
            "    implementation 'androidx.constraintlayout:constraintlayout:2.0.1'",
            "    implementation 'com.google.android.material:material:1.2.1'",
            "    implementation project(':cameralibrary')",
            "    implementation project(':facedetectlibrary')",
            "    implementation project(':landmarklibrary')",
            "    implementation project(':filterlibrary')",
            "    implementation project(':imagelibrary')",
            "    implementation project(':pickerlibrary')",
            "    implementation project(':utilslibrary')",
            "    implementation 'com.airbnb.android:lottie:3.6.1'",
            "    implementation project(path: ':puzzle')",
            "    implementation project(path: ':imagepicker')",
            "    implementation project(path: ':ucrop')",
            "    implementation project(path: ':LibBannerAndroidx')",
            "    implementation 'jp.co.cyberagent.android:gpuimage:2.1.0'",
            "    implementation 'org.greenrobot:eventbus:3.2.0'",
            "    implementation 'com.github.goweii.AnyLayer:anylayer:2.5.0'",
            "    implementation 'com.github.bumptech.glide:glide:4.11.0'",
            "    implementation 'jp.wasabeef:glide-transformations:4.1.0'",
            "    implementation 'com.github.smarxpan:NotchScreenTool:0.0.1'",
            "    implementation 'com.qmuiteam:qmui:1.4.4'",
            "    implementation 'com.gitee.dvoyages:Android_RaldatorSdk_cn:3.0.0'",
            "    implementation 'com.gitee.dvoyages:Android_RaldatorAd_cn:3.2.3'",
            "    implementation 'com.github.likaiyuan559:TouchEffects:0.4.1'",
            "    implementation 'com.tencent.bugly:crashreport:4.0.4'",
            "    implementation 'com.plattysoft.leonids:LeonidsLib:1.3.2'",
            "    implementation 'com.ifadai:particlesmasher:1.0.1'",
            "    implementation 'com.github.hackware1993:MagicIndicator:1.7.0' // for androidx",
            "    implementation 'com.hanks:htextview-base:0.1.6'",
            "    implementation 'com.hanks:htextview-scale:0.1.6'",
            "    implementation 'com.nightonke:wowoviewpager:2.0.0'",
            "    implementation 'org.litepal.android:core:2.0.0'",
            "        if (line.contains('implementation')) {"
    };
}
