/*
 * Supplies a FeatureComponent to whatever holds this provider.
 */
package activity

interface ComponentProvider {
    fun getComponent(): FeatureComponent
}
