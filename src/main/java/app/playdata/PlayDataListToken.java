package app.playdata;

import com.raldator.jigsawpuzzleassistant.template.bean.PlayData2Bean;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

/**
 * Gson 解析 LinkedList&lt;PlayData2Bean&gt; 时使用的类型
 */
public final class PlayDataListToken extends TypeToken<LinkedList<PlayData2Bean>> {
}
