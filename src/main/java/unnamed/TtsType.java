package unnamed;

/**
 * Chooses how a prompt treats other audio that is playing.
 */
public enum  TtsType {
   // 打断+暂停/继续
   PAUSE_RESUME,
   // 压低+正常播放
   LOWER_NORMAL
}
