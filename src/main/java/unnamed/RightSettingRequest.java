package unnamed;

public class RightSettingRequest {
}
