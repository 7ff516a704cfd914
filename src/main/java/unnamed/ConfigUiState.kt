/*
 * The debug Remote Config list: loading, every key's row (configs) and the rows the typed filter
 * keeps (visible).
 */
package unnamed

data class ConfigUiState(
    val isLoading: Boolean,
    val configs: List<ConfigItem>,
    val visible: List<ConfigItem>,
)
