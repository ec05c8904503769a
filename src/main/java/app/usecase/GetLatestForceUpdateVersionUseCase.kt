package app.usecase

import app.repository.AppVersionRepository

/** The force-update check: holds the repository of the supported app versions. */
class GetLatestForceUpdateVersionUseCase(val repository: AppVersionRepository)
