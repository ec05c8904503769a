// Stand-in for MoEngage core's per-instance CoreRepository; MoEngage is not on Maven Central. Holds its source only.
package sdk.repository

class InstanceRepository(val source: Any)
