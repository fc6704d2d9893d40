package unnamed;

public class SettingBusiness {
}
