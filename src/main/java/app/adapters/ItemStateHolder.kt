package app.adapters

/** Per-row state a section holder keeps for its list; the holders in the build read nothing from it. */
class ItemStateHolder
