package bean;

/**
 * The update service's answer, as the upgrade interfaces pass it on.
 */
public class UpgradeRespBean {
}
