package unnamed;

import java.util.List;

/**
 *  分享内容
 */
public class ShareContent {

    /**
     * 分享标题
     */
    public String title;
    /**
     * 分享的重定向url
     */
    public String url;
    /**
     * 分享目标标签id
     */
    public List<String> tags;

}
