package unnamed;

/** The pairing calls of the config screens: ProductRequestBusiness's (bindNbDevice, ...). */
public class ConfigBusiness extends ProductRequestBusiness {
}
