package services

/**
 * The Retrofit services di/network/NetworkModule creates from its Retrofit instance. No class
 * calls any of them (the screens reach the auth, profile and settings endpoints through
 * api.TalradorApi), so they declare no endpoints.
 */
interface AuthService

interface UserService

interface ContentService

interface PlaylistService

interface SearchService

interface LibraryService

interface DownloadService

interface SyncService

interface SettingsService
