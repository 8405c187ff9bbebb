package unnamed

/**
 * 오버라이드 코드 제공자
 */
interface OverrideCodeSource {
    /**
     * 오버라이드 코드 객체
     * @return OverrideCodeEntity?
     */
    fun getOverrideCode(): OverrideCodeEntity?

    /**
     * 서비스 데이터로 동기화 하는 코드
     */
    suspend fun updateFromService()
}
