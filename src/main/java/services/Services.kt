package services

/**
 * The Retrofit services di/network/NetworkModule creates. The auth service is the app's main API
 * (the screens inject [api.TalradorApi] as `authService`); no class calls the others, so they
 * declare no endpoints.
 */
typealias AuthService = api.TalradorApi

interface UserService

interface ContentService

interface PlaylistService

interface SearchService

interface LibraryService

interface DownloadService

interface SyncService

interface SettingsService
